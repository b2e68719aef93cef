/*
 * Lists Campaign objects with one row each, showing the id, the type and the name, and hands the
 * tapped Campaign to openCampaign. Each holder looks up its three TextViews from
 * FragmentItemBinding once, when it is created.
 */
package com.bravevan.myapplication.ui.debug.campaignList

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.firebase.campaign.model.Campaign
import com.bravevan.myapplication.databinding.FragmentItemBinding

class CampaignListAdapter(
  private val values: List<Campaign>,
  private val openCampaign: (Campaign) -> Unit
) : RecyclerView.Adapter<CampaignListAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
        FragmentItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    values[position].run {
      holder.idView.text = id
      holder.contentView.text = "Type : $type"
      holder.name.text = "Affiliate: $name"
      holder.itemView.setOnClickListener {
        // Inside run, this is the Campaign bound to the row, so the callback receives the object
        // itself rather than looking up a position later.
        openCampaign(this)
      }
    }
  }

  override fun getItemCount(): Int = values.size

  inner class ViewHolder(binding: FragmentItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val idView: TextView = binding.itemNumber
    val contentView: TextView = binding.content
    val name: TextView = binding.name

    /**
     * Adds the content text, in quotes, to the default holder description.
     */
    override fun toString(): String {
      return super.toString() + " '" + contentView.text + "'"
    }
  }

}
