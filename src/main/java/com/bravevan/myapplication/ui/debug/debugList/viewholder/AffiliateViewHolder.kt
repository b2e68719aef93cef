/*
 * Debug list row whose button hands its bound DebugItem to the openDebugItem callback on tap.
 */
package com.bravevan.myapplication.ui.debug.debugList.viewholder

import com.bravevan.myapplication.databinding.DebugAffiliateButtonBinding
import com.bravevan.myapplication.ui.debug.debugList.DebugItem

class AffiliateViewHolder(
    val binding: DebugAffiliateButtonBinding,
    private val openDebugItem: (DebugItem) -> Unit
) : BaseFeedViewHolder(binding.root) {

    /**
     * Each bind replaces the earlier listener, so a recycled row reports only the item it was last
     * bound to.
     */
    override fun bind(debugItem: DebugItem) {
        binding.campaignList.setOnClickListener {
            openDebugItem(debugItem)
        }
    }

}
