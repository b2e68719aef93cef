/*
 * Puts a TitleSettingItem's title into a section header row; any other item kind makes the cast
 * throw ClassCastException.
 */
package com.bravevan.myapplication.ui.setting.viewholders

import com.bravevan.myapplication.databinding.RowTitleItemSettingBinding
import com.bravevan.myapplication.ui.setting.SettingItem
import com.bravevan.myapplication.ui.setting.TitleSettingItem

class TitleSettingViewHolder(val viewItem: RowTitleItemSettingBinding) : BaseFeedViewHolder(viewItem.root) {
    override fun bind(item: SettingItem) {
        viewItem.textViewTitle.text = (item as TitleSettingItem).title
    }
}
