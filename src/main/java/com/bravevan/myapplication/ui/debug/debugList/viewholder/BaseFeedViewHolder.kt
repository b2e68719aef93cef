/*
 * Parent of the debug list row holders here, so an adapter can call bind with a DebugItem on any
 * of them.
 */
package com.bravevan.myapplication.ui.debug.debugList.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.myapplication.ui.debug.debugList.DebugItem

abstract class BaseFeedViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: DebugItem)
}
