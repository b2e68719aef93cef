/*
 * Shows a list of Bullet items in a RecyclerView, one row per bullet, and fills each row with that
 * bullet's text.
 */
package com.bravevan.myapplication.ui.campaign.notification

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravevan.firebase.campaign.model.Bullet
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.BulletItemBinding

class BulletAdapter(val list:List<Bullet>): RecyclerView.Adapter<BulletAdapter.BulletHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bullet_item, parent, false)
        return BulletHolder(BulletItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: BulletHolder, position: Int) {
        holder.bind(list[position].text)

    }

    inner class BulletHolder(private val viewItem: BulletItemBinding) :
        RecyclerView.ViewHolder(viewItem.root){
        fun bind(text: String?) {
            viewItem.textViewBullets.setText(text)
        }

    }

}
