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
            isChecked = item.value
            // Attached after isChecked is set, so restoring the stored value does not report it
            // through this item's listener.
            setOnCheckedChangeListener { button, isChecked -> changeAction(item.key, isChecked) }
        }
    }

}
