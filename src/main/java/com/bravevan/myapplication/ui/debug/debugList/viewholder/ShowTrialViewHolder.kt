/*
 * Debug list row whose showTrial button runs openTrial on tap. It ignores the bound DebugItem.
 */
package com.bravevan.myapplication.ui.debug.debugList.viewholder

import com.bravevan.myapplication.databinding.DebugShowTrialBinding
import com.bravevan.myapplication.ui.debug.debugList.DebugItem

class ShowTrialViewHolder(
    val binding: DebugShowTrialBinding,
    private val openTrial: () -> Unit
) : BaseFeedViewHolder(binding.root) {

    override fun bind(debugItem: DebugItem) {
        binding.showTrial.setOnClickListener {
            openTrial()
        }
    }
}
