/*
 * Debug list row whose campaign button passes its bound DebugItem to openDebugItem on tap. It uses
 * the same campaignList view id as the affiliate row.
 */
package com.bravevan.myapplication.ui.debug.debugList.viewholder

import com.bravevan.myapplication.databinding.DebugCampaignButtonBinding
import com.bravevan.myapplication.ui.debug.debugList.DebugItem

class CampaignListViewHolder(
    val binding: DebugCampaignButtonBinding,
    private val openDebugItem: (DebugItem) -> Unit
) : BaseFeedViewHolder(binding.root) {

    /**
     * Runs on each bind, so the click listener always captures the current item.
     */
    override fun bind(debugItem: DebugItem) {
        binding.campaignList.setOnClickListener {
            openDebugItem(debugItem)
        }
    }


}
