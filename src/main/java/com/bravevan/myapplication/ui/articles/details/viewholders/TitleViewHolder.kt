package com.bravevan.myapplication.ui.articles.details.viewholders

import android.view.View
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.databinding.RowTitleItemBinding
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder

/** The story's title row: headline, date and authors, with the premium mark on premium stories. */
class TitleViewHolder(private val binding: RowTitleItemBinding) : BaseFeedViewHolder(binding.root) {
    override fun bind(item: StoryItem) {
        binding.item = item
        // Set on every bind, since a recycled row would otherwise keep the premium mark from an
        // earlier story.
        binding.include.root.visibility = if (item.isPremium) View.VISIBLE else View.GONE
        // Applies the item now, so a reused row never shows the previous story for a frame.
        binding.executePendingBindings()
    }
}
