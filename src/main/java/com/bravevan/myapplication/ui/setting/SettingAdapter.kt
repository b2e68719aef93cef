/*
 * Turns a list of SettingItem values into RecyclerView rows, using one view holder class per kind
 * of item. getItemViewType picks an integer code from each item's runtime type, and
 * onCreateViewHolder inflates the matching layout and wraps it in its holder. onBindViewHolder
 * then hands the item at that position to the holder's bind. The three constructor callbacks go
 * only to the action, link and debug holders, so taps on those rows reach whoever built the
 * adapter.
 */
package com.bravevan.myapplication.ui.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.RowActionItemSettingBinding
import com.bravevan.myapplication.databinding.RowDebugItemSettingBinding
import com.bravevan.myapplication.databinding.RowEmptyItemSettingBinding
import com.bravevan.myapplication.databinding.RowLinkItemSettingBinding
import com.bravevan.myapplication.databinding.RowTextItemSettingBinding
import com.bravevan.myapplication.databinding.RowTitleItemSettingBinding
import com.bravevan.myapplication.ui.setting.viewholders.ActionSettingViewHolder
import com.bravevan.myapplication.ui.setting.viewholders.BaseFeedViewHolder
import com.bravevan.myapplication.ui.setting.viewholders.DebugSettingViewHolder
import com.bravevan.myapplication.ui.setting.viewholders.EmptySettingViewHolder
import com.bravevan.myapplication.ui.setting.viewholders.LinkSettingViewHolder
import com.bravevan.myapplication.ui.setting.viewholders.TextSettingViewHolder
import com.bravevan.myapplication.ui.setting.viewholders.TitleSettingViewHolder

/**
 * The list is read by position on every bind and count query, so its order is the on-screen order.
 */
class SettingAdapter(
    val openDebug: () -> Unit,
    val openWeb: (String) -> Unit,
    val changeAction: (Key, Boolean) -> Unit,
    val list: List<SettingItem>
) : RecyclerView.Adapter<BaseFeedViewHolder>() {

    /**
     * View type codes that getItemViewType and onCreateViewHolder must agree on, since the code
     * chosen for a position decides which holder later receives that position's item.
     */
    companion object {
        const val TITLE_HOLDER = 0
        const val ACTION_HOLDER = 1
        const val LINK_HOLDER = 2
        const val TEXT_HOLDER = 3
        const val DEBUG_HOLDER = 4
        const val EMPTY_HOLDER = 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeedViewHolder {
        return when (viewType) {
            TITLE_HOLDER -> {
                // attachToRoot is false because RecyclerView attaches the row itself, while
                // passing parent lets the row root's layout params resolve against it; the same
                // holds for every branch below.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_title_item_setting, parent, false)
                TitleSettingViewHolder(RowTitleItemSettingBinding.bind(view))
            }
            ACTION_HOLDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_action_item_setting, parent, false)
                ActionSettingViewHolder(RowActionItemSettingBinding.bind(view), changeAction)
            }
            LINK_HOLDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_link_item_setting, parent, false)
                LinkSettingViewHolder(RowLinkItemSettingBinding.bind(view), openWeb)
            }
            DEBUG_HOLDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_debug_item_setting, parent, false)
                DebugSettingViewHolder(RowDebugItemSettingBinding.bind(view), openDebug)
            }
            EMPTY_HOLDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_empty_item_setting, parent, false)
                EmptySettingViewHolder(RowEmptyItemSettingBinding.bind(view))
            }
            else -> {
                // Reached for TEXT_HOLDER and for any code not listed above, so an unexpected code
                // still yields a text row.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_text_item_setting, parent, false)
                TextSettingViewHolder(RowTextItemSettingBinding.bind(view))
            }
        }
    }

    override fun onBindViewHolder(holder: BaseFeedViewHolder, position: Int) {
        // The holder kind was fixed by getItemViewType for this position (a TitleSettingItem gives
        // code 0 and so a TitleSettingViewHolder), so bind receives the kind of item its holder
        // was built for.
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        val item = list.get(position)
        // Any item not matched here, such as a TextSettingItem, falls to TEXT_HOLDER; for the list
        // [Title, Action, Debug] the codes are 0, 1, 4.
        return when (item) {
            is TitleSettingItem -> TITLE_HOLDER
            is ActionSettingItem -> ACTION_HOLDER
            is WebViewSettingItem -> LINK_HOLDER
            is DebugSettingItem -> DEBUG_HOLDER
            is EmptySettingItem -> EMPTY_HOLDER
            else -> TEXT_HOLDER
        }
    }
}
