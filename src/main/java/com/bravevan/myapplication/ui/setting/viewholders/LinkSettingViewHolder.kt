/*
 * Shows a settings row holding a link's name and opens that link through openWeb when the row is
 * tapped.
 */
package com.bravevan.myapplication.ui.setting.viewholders

import com.bravevan.myapplication.databinding.RowLinkItemSettingBinding
import com.bravevan.myapplication.ui.setting.SettingItem
import com.bravevan.myapplication.ui.setting.WebViewSettingItem

class LinkSettingViewHolder(
    val viewItem: RowLinkItemSettingBinding,
    val openWeb: (String) -> Unit
) : BaseFeedViewHolder(viewItem.root) {
    override fun bind(item: SettingItem) {
       // Any item other than a WebViewSettingItem fails this cast with ClassCastException.
       viewItem.textViewDescription.text = (item as WebViewSettingItem).name
        viewItem.root.setOnClickListener {
            openWeb(item.value)
        }
    }

}
