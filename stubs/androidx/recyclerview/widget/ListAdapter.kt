// Stands in for androidx.recyclerview.widget's LinearLayoutManager, DiffUtil.ItemCallback and ListAdapter.
package androidx.recyclerview.widget

import android.content.Context
import java.util.Collections

open class LinearLayoutManager @JvmOverloads constructor(context: Context?, var orientation: Int = VERTICAL, reverseLayout: Boolean = false) :
    RecyclerView.LayoutManager() {
    companion object {
        const val HORIZONTAL = RecyclerView.HORIZONTAL
        const val VERTICAL = RecyclerView.VERTICAL
    }
}

class DiffUtil private constructor() {
    abstract class ItemCallback<T> {
        abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean
        abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean
    }
}

abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> protected constructor(private val diffCallback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<VH>() {
    private var list: List<T>? = null

    val currentList: List<T> get() = list?.let { Collections.unmodifiableList(it) } ?: emptyList()

    open fun submitList(list: List<T>?) = submitList(list, null)

    /** The same list instance again changes nothing. */
    open fun submitList(list: List<T>?, commitCallback: Runnable?) {
        val old = this.list.orEmpty()
        if (list !== this.list) {
            this.list = list
            val current = list.orEmpty()
            if (old.size != current.size) notifyDataSetChanged()
            else current.indices.filterNot {
                diffCallback.areItemsTheSame(old[it], current[it]) && diffCallback.areContentsTheSame(old[it], current[it])
            }.forEach(::notifyItemChanged)
        }
        commitCallback?.run()
    }

    protected fun getItem(position: Int): T = currentList[position]

    override fun getItemCount() = list?.size ?: 0
}
