package com.bravevan.myapplication.ui.articles.details.viewholders.factories

import android.view.View
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder

/** Builds the holder of one row type from its already inflated view. */
interface ViewHolderFactory {
    /**
     * The view arrives inflated against the list's parent; the factory only wraps it in a holder.
     */
    fun create(view: View): BaseFeedViewHolder
}
