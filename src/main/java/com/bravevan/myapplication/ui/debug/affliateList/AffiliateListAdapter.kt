/*
 * Shows a list of affiliate names as rows prefixed with "Affiliate: ", puts a check icon on the
 * row whose name equals prefs.debugAffiliate, and reports taps through openAffiliate. The
 * preference is read at bind time, so after it changes the rows must be rebound for the check to
 * move.
 */
package com.bravevan.myapplication.ui.debug.affliateList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.myapplication.databinding.DebugAffiliateItemBinding

class AffiliateListAdapter(
  private val prefs: Prefs,
  private val values: List<String>,
  private val openAffiliate: (String) -> Unit
) : RecyclerView.Adapter<AffiliateListAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(DebugAffiliateItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    values[position].run {
      holder.name.text = "Affiliate: $this"

      if (this == prefs.debugAffiliate) {
        holder.checkIcon.visibility = View.VISIBLE
      } else {
        // The icon is hidden explicitly because a recycled holder may still show it from an
        // earlier row.
        holder.checkIcon.visibility = View.GONE
      }
      holder.itemView.setOnClickListener {
        openAffiliate(values[position])
      }
    }
  }

  override fun getItemCount(): Int = values.size

  inner class ViewHolder(binding: DebugAffiliateItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val name: TextView = binding.affiliateName
    val checkIcon: ImageView = binding.selectedIcon
  }
}
