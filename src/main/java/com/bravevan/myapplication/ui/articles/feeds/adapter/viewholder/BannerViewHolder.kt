package com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout
import com.bravevan.data.restructure.ui.stories.StoryItem

/** An ad slot showing its item's banner, taken over from any slot that showed it before. */
class BannerViewHolder(parent: ViewGroup) : BaseFeedViewHolder(adSlot(parent)) {
    override fun bind(item: StoryItem) {
        val frame = itemView as FrameLayout
        // Clears whatever banner this recycled slot showed before.
        frame.removeAllViews()
        // A view can have only one parent, so the banner is detached from its old slot first; a
        // null banner leaves the slot empty.
        item.banner?.let { (it.parent as? ViewGroup)?.removeView(it); frame.addView(it) }
    }
}

/** A full-width frame for an ad. */
internal fun adSlot(parent: ViewGroup) = FrameLayout(parent.context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
