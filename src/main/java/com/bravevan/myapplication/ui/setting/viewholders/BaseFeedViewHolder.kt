/*
 * Common base for the settings row holders, so an adapter can bind any SettingItem through one
 * bind call.
 */
package com.bravevan.myapplication.ui.setting.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.myapplication.ui.setting.SettingItem

abstract class BaseFeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: SettingItem)
}
