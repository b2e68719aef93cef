// Stands in for androidx.viewpager2.widget.ViewPager2: shows the adapter's page at the current item: changing it switches the page.
package androidx.viewpager2.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * This holds one page and has no swiping, unlike the library, which pages by touch through a
 * RecyclerView.
 */
@Suppress("UNCHECKED_CAST")
class ViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = showPage()
    }
    private var page: RecyclerView.ViewHolder? = null

    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            clearPage()
            field?.unregisterAdapterDataObserver(observer)
            field = value
            value?.registerAdapterDataObserver(observer)
            current = 0
            showPage()
        }

    private var current = 0
    var currentItem: Int
        get() = current
        set(value) = setCurrentItem(value, true)

    /**
     * smoothScroll is ignored and the page switches at once, whereas the library animates the
     * scroll when smoothScroll is true.
     */
    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val count = adapter?.itemCount ?: 0
        if (count == 0) return
        val target = item.coerceIn(0, count - 1)
        if (target == current && page != null) return
        current = target
        showPage()
    }

    private fun showPage() {
        clearPage()
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return
        if (adapter.itemCount == 0) return
        current = current.coerceAtMost(adapter.itemCount - 1)
        page = adapter.createViewHolder(this, adapter.getItemViewType(current)).also {
            addView(it.itemView)
            adapter.bindViewHolder(it, current)
        }
    }

    private fun clearPage() {
        val holder = page ?: return
        page = null
        removeView(holder.itemView)
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewRecycled(holder)
    }

    /** The page (and a page fragment) lives only while the pager is in a window. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (page == null) showPage()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearPage()
    }
}
