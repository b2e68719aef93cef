/*
 * Puts a TextSettingItem's name and value into its row; any other item kind makes the cast throw
 * ClassCastException.
 */
package com.bravevan.myapplication.ui.setting.viewholders

import com.bravevan.myapplication.databinding.RowTextItemSettingBinding
import com.bravevan.myapplication.ui.setting.SettingItem
import com.bravevan.myapplication.ui.setting.TextSettingItem

class TextSettingViewHolder(val viewItem: RowTextItemSettingBinding) : BaseFeedViewHolder(viewItem.root) {
    override fun bind(item: SettingItem) {
        viewItem.textViewName.text = (item as TextSettingItem).name
        viewItem.textViewValue.text = item.value
    }
}
