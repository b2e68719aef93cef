// Stands in for androidx.recyclerview.widget's DiffUtil.ItemCallback and ListAdapter.
package androidx.recyclerview.widget

import java.util.Collections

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

    /** The same list instance again changes nothing. */
    open fun submitList(list: List<T>?) {
        // The lists are compared position by position on the calling thread; the library diffs in
        // the background and reports inserts, removals and moves.
        val old = this.list.orEmpty()
        if (list !== this.list) {
            this.list = list
            val current = list.orEmpty()
            if (old.size != current.size) notifyDataSetChanged()
            else current.indices.filterNot {
                diffCallback.areItemsTheSame(old[it], current[it]) && diffCallback.areContentsTheSame(old[it], current[it])
            }.forEach(::notifyItemChanged)
        }
    }

    protected fun getItem(position: Int): T = currentList[position]

    override fun getItemCount() = list?.size ?: 0
}
