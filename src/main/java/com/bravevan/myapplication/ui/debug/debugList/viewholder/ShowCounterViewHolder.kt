/*
 * Debug list row whose button runs openCounter on tap. It ignores the bound DebugItem, so the
 * action does not depend on the item.
 */
package com.bravevan.myapplication.ui.debug.debugList.viewholder

import com.bravevan.myapplication.databinding.DebugShowCounterBinding
import com.bravevan.myapplication.ui.debug.debugList.DebugItem

class ShowCounterViewHolder(
    val binding: DebugShowCounterBinding,
    private val openCounter: () -> Unit
) : BaseFeedViewHolder(binding.root) {

    override fun bind(debugItem: DebugItem) {
        binding.showTrial.setOnClickListener {
            openCounter()
        }
    }
}
