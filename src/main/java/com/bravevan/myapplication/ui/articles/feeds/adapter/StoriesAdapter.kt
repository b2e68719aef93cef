/*
 * Backs the story lists with a ListAdapter whose view type is the ordinal of each item's
 * StoryItemType. AD rows get a banner holder, NATIVO rows an ad slot filled by NativoSDK for the
 * section URL, and every other type a story row. DIFF, shared with ArticleDetailsAdapter, matches
 * items on id and type and contents on equals.
 */
package com.bravevan.myapplication.ui.articles.feeds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BannerViewHolder
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.adSlot
import net.nativo.sdk.NativoSDK

/**
 * The story lists: a row per story (the lead larger, with its picture), the banner of an ad slot and
 * the Nativo ad of a Nativo slot. A tap hands over the ids of the list's stories and the tapped one's
 * position among them.
 */
class StoriesAdapter(
    private val sectionUrl: String?,
    private val openStory: (ids: Array<String>, position: Int) -> Unit
) : ListAdapter<StoryItem, BaseFeedViewHolder>(DIFF) {

    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeedViewHolder =
        when (StoryItemType.values()[viewType]) {
            StoryItemType.AD -> BannerViewHolder(parent)
            StoryItemType.NATIVO -> object : BaseFeedViewHolder(adSlot(parent)) {
                // Each bind places an ad for the section URL; a null section URL is sent as empty.
                override fun bind(item: StoryItem) = NativoSDK.placeAdInView(itemView as FrameLayout, sectionUrl.orEmpty())
            }
            else -> StoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_story_item, parent, false))
        }

    override fun onBindViewHolder(holder: BaseFeedViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * An inner class so the click handler can read the adapter's currentList and openStory.
     */
    inner class StoryViewHolder(view: View) : BaseFeedViewHolder(view) {
        private val image: View = view.findViewById(R.id.image_view_story)
        private val headline: TextView = view.findViewById(R.id.text_view_headline)
        private val date: TextView = view.findViewById(R.id.text_view_date)

        override fun bind(item: StoryItem) {
            // One layout serves lead and regular stories: the lead shows its picture and a 22sp
            // headline, the others hide it and use 17sp.
            val lead = item.type == StoryItemType.LEAD
            image.visibility = if (lead) View.VISIBLE else View.GONE
            headline.textSize = if (lead) 22f else 17f
            // The basic headline is preferred, with the plain headline as fallback.
            headline.text = item.headlines?.basic ?: item.headline
            date.text = item.updatedDate
            itemView.setOnClickListener {
                // Ad rows are left out so the pager gets story ids only. Example: [story a, AD,
                // story b] gives ids [a, b], and tapping b gives position 1, not its adapter
                // position 2. Null ids are skipped, and a tapped story whose id is null or absent
                // gives -1.
                val ids = currentList.filter { it.type != StoryItemType.AD && it.type != StoryItemType.NATIVO }
                    .mapNotNull { it.id }
                openStory(ids.toTypedArray(), ids.indexOf(item.id))
            }
        }
    }

    companion object {
        internal val DIFF = object : DiffUtil.ItemCallback<StoryItem>() {
            // An item whose type changes, such as becoming the lead, counts as a new item, so it
            // gets a holder of the new view type instead of a rebind.
            override fun areItemsTheSame(oldItem: StoryItem, newItem: StoryItem) =
                oldItem.id == newItem.id && oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: StoryItem, newItem: StoryItem) = oldItem == newItem
        }
    }
}
