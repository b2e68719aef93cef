/*
 * Binds an already inflated title row view and wraps the binding in a TitleViewHolder, returned as
 * the shared feed holder type.
 */
package com.bravevan.myapplication.ui.articles.details.viewholders.factories

import android.view.View
import com.bravevan.myapplication.databinding.RowTitleItemBinding
import com.bravevan.myapplication.ui.articles.details.viewholders.TitleViewHolder
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder

class TitleViewHolderFactory : ViewHolderFactory {
    override fun create(view: View): BaseFeedViewHolder {
        // bind does not inflate; it looks up child views, so the view must come from the matching
        // row layout.
        val binding = RowTitleItemBinding.bind(view)
        return TitleViewHolder(binding)
    }
}
