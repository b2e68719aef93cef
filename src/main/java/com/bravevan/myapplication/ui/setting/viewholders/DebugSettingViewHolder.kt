/*
 * Holds a settings row whose tap calls the openDebug callback; bind reads nothing from the item it
 * is given.
 */
package com.bravevan.myapplication.ui.setting.viewholders

import com.bravevan.myapplication.databinding.RowDebugItemSettingBinding
import com.bravevan.myapplication.ui.setting.SettingItem

class DebugSettingViewHolder(
    val viewItem: RowDebugItemSettingBinding,
    val openDebug: () -> Unit,
) : BaseFeedViewHolder(viewItem.root) {
    override fun bind(item: SettingItem) {
        viewItem.root.setOnClickListener { openDebug() }
    }
}
