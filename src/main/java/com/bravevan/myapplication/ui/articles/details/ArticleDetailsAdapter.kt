/*
 * Renders a story's items as RecyclerView rows, one holder class per StoryItemType. A row's view
 * type is the ordinal of its item's type, and onCreateViewHolder maps that ordinal back to the
 * enum to inflate a layout or build a view in code. onBindViewHolder hands the item to the holder,
 * which fills its views. Row changes are diffed with the callback shared with StoriesAdapter,
 * matching items on id and type.
 */
package com.bravevan.myapplication.ui.articles.details

import android.app.Dialog
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.RowGalleryItemBinding
import com.bravevan.myapplication.databinding.RowHeaderItemBinding
import com.bravevan.myapplication.ui.articles.details.gallery.GalleryAdapter
import com.bravevan.myapplication.ui.articles.details.viewholders.factories.TitleViewHolderFactory
import com.bravevan.myapplication.ui.articles.feeds.adapter.StoriesAdapter
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BannerViewHolder
import com.bravevan.myapplication.ui.articles.feeds.adapter.viewholder.BaseFeedViewHolder
import com.bravevan.myapplication.utils.imageUrl
import com.taboola.android.TBLClassicUnit

/**
 * The rows of a story page: the title row, then one row per element of the story, its ad slots and
 * the Taboola slot at the end.
 */
class ArticleDetailsAdapter : ListAdapter<StoryItem, BaseFeedViewHolder>(StoriesAdapter.DIFF) {

    /**
     * getItemViewType and onCreateViewHolder both read the same enum at run time, so an ordinal
     * always maps back to the type it came from.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Rows take the parent's layout params but are not attached; RecyclerView attaches them
        // itself.
        fun inflate(layout: Int) = inflater.inflate(layout, parent, false)
        // Any type not listed here, such as LEAD or NATIVO, falls to a plain text row.
        return when (StoryItemType.values()[viewType]) {
            StoryItemType.TITLE -> TitleViewHolderFactory().create(inflate(R.layout.row_title_item))
            StoryItemType.HEADER -> HeaderViewHolder(RowHeaderItemBinding.inflate(inflater, parent, false))
            StoryItemType.IMAGE -> ImageViewHolder(inflate(R.layout.row_image_item))
            StoryItemType.GALLERY -> GalleryViewHolder(RowGalleryItemBinding.inflate(inflater, parent, false))
            // List and HTML rows have no layout file; their roots are built in code and filled at
            // bind time.
            StoryItemType.LIST -> ListViewHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL })
            StoryItemType.EMBED, StoryItemType.RAW_HTML -> HtmlViewHolder(WebView(parent.context))
            StoryItemType.AD -> BannerViewHolder(parent)
            // This row has nothing to bind from the item; the holder only supplies the
            // TBLClassicUnit view.
            StoryItemType.TABOOLA -> object : BaseFeedViewHolder(TBLClassicUnit(parent.context)) {
                override fun bind(item: StoryItem) = Unit
            }
            else -> TextViewHolder(inflate(R.layout.row_text_item) as TextView)
        }
    }

    /**
     * Each holder reads only the StoryItem fields it shows.
     */
    override fun onBindViewHolder(holder: BaseFeedViewHolder, position: Int) = holder.bind(getItem(position))

    class TextViewHolder(private val text: TextView) : BaseFeedViewHolder(text) {
        override fun bind(item: StoryItem) {
            // Null content shows as empty text, and trim removes the whitespace the HTML
            // conversion can leave at either end.
            text.text = Html.fromHtml(item.content.orEmpty(), Html.FROM_HTML_MODE_COMPACT).trim()
        }
    }

    class HeaderViewHolder(private val binding: RowHeaderItemBinding) : BaseFeedViewHolder(binding.root) {
        override fun bind(item: StoryItem) {
            binding.headerTitle.text = item.content
        }
    }

    class ImageViewHolder(view: View) : BaseFeedViewHolder(view) {
        /**
         * The views are found once per holder, not on every bind.
         */
        private val image: ImageView = view.findViewById(R.id.image_view)
        private val caption: TextView = view.findViewById(R.id.text_view_caption)

        override fun bind(item: StoryItem) {
            imageUrl(image, item.url)
            caption.text = item.caption
            // Visibility is set both ways on every bind because a recycled holder may keep the
            // previous row's state.
            caption.visibility = if (item.caption.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /** Up to three pictures and the gallery's size; a tap shows every picture of it. */
    class GalleryViewHolder(private val binding: RowGalleryItemBinding) : BaseFeedViewHolder(binding.root) {
        override fun bind(item: StoryItem) {
            // A null element list gives an empty gallery and an empty dialog.
            val pictures = item.elements.orEmpty()
            binding.setItems(pictures)
            binding.executePendingBindings()
            // The listener is replaced on each bind so a recycled holder opens the pictures of its
            // current item, captured here.
            itemView.setOnClickListener {
                Dialog(it.context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen).apply {
                    setContentView(RecyclerView(context).apply { adapter = GalleryAdapter(pictures) })
                    show()
                }
            }
        }
    }

    class ListViewHolder(private val list: LinearLayout) : BaseFeedViewHolder(list) {
        override fun bind(item: StoryItem) {
            // Holders are recycled, so without this clear a rebind would append to the previous
            // list's rows.
            list.removeAllViews()
            item.items.orEmpty().forEach {
                val row = LayoutInflater.from(list.context).inflate(R.layout.row_text_item, list, false) as TextView
                // Each entry's content goes into the list_item string resource; null content is
                // passed as empty.
                row.text = list.context.getString(R.string.list_item, it.content.orEmpty())
                list.addView(row)
            }
        }
    }

    /** Embeds and raw HTML are shown as the page they make. */
    class HtmlViewHolder(private val web: WebView) : BaseFeedViewHolder(web) {
        init {
            // JavaScript is turned on once when the holder is built, so it stays on for every item
            // this WebView later shows.
            web.settings.javaScriptEnabled = true
        }

        /**
         * The embed's HTML wins over the item content; with a null base URL the page loads under
         * about:blank.
         */
        override fun bind(item: StoryItem) =
            web.loadDataWithBaseURL(null, item.embed?.html ?: item.content.orEmpty(), "text/html", "UTF-8", null)
    }
}
