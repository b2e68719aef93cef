package com.bravevan.myapplication.ui.setting.viewholders

import com.bravevan.myapplication.databinding.RowActionItemSettingBinding
import com.bravevan.myapplication.ui.setting.ActionSettingItem
import com.bravevan.myapplication.ui.setting.Key
import com.bravevan.myapplication.ui.setting.SettingItem

class ActionSettingViewHolder(
    val viewItem: RowActionItemSettingBinding,
    val changeAction: (Key, Boolean) -> Unit
) : BaseFeedViewHolder(viewItem.root) {
    override fun bind(item: SettingItem) {
        with(viewItem.switchItem) {
            // The cast throws ClassCastException unless the adapter pairs this holder only with
            // ActionSettingItem rows.
            text = (item as ActionSettingItem).name
            // The listener of the row this holder showed before is taken off first, so restoring
            // the stored value reports it through no listener.
            setOnCheckedChangeListener(null)
            isChecked = item.value
            setOnCheckedChangeListener { button, isChecked -> changeAction(item.key, isChecked) }
        }
    }

}
