package com.bravevan.myapplication.ui.debug.debugList.viewholder

import com.bravevan.myapplication.databinding.DebugSeparateBinding
import com.bravevan.myapplication.ui.debug.debugList.DebugItem

/**
 * A separator row; nothing in it depends on the item.
 */
class LineViewHolder(binding: DebugSeparateBinding) : BaseFeedViewHolder(binding.root) {
    override fun bind(item: DebugItem) {}
}
