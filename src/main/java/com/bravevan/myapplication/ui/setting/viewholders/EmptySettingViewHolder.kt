/*
 * Holds a settings row with no item data; bind returns at once, leaving the row as its layout
 * draws it.
 */
package com.bravevan.myapplication.ui.setting.viewholders

import com.bravevan.myapplication.databinding.RowEmptyItemSettingBinding
import com.bravevan.myapplication.ui.setting.SettingItem

class EmptySettingViewHolder(
    val viewItem: RowEmptyItemSettingBinding,
) : BaseFeedViewHolder(viewItem.root) {
    override fun bind(item: SettingItem) {
        return
    }

}
