/*
 * Shows the side menu as one flat RecyclerView list. submit flattens the entries, getItemViewType
 * picks the separator or entry layout, and onBindViewHolder fills entry rows with their text and
 * selected state. A tap clears the selection on every shown row, marks the tapped one, redraws the
 * whole list and only then calls onClick.
 */
package com.bravevan.myapplication.ui.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.data.restructure.ui.nav.NavExpandable
import com.bravevan.data.restructure.ui.nav.NavItem
import com.bravevan.data.restructure.ui.nav.NavPrimary
import com.bravevan.data.restructure.ui.nav.NavSecondary
import com.bravevan.data.restructure.ui.nav.NavSeparator
import com.bravevan.myapplication.R

/**
 * Side-menu rows: primary and expandable entries, their secondaries indented below them, and
 * separators. A tap selects the row and hands it to [onClick].
 */
class NavAdapter(private val onClick: (NavItem) -> Unit) : RecyclerView.Adapter<NavAdapter.ViewHolder>() {
    /**
     * The flattened rows, so list positions count secondaries as rows of their own.
     */
    private var items: List<NavItem> = emptyList()

    fun submit(list: List<NavItem>) {
        // Expandables are always shown open, e.g. [P, E(S1, S2), Sep] becomes [P, E, S1, S2, Sep].
        items = list.flatMap { if (it is NavExpandable) listOf(it) + it.secondaries else listOf(it) }
        notifyDataSetChanged()
    }

    /**
     * Only separators get the separator layout; every other kind gets the entry row.
     */
    override fun getItemViewType(position: Int) = if (items[position] is NavSeparator) SEPARATOR else ENTRY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(if (viewType == SEPARATOR) R.layout.debug_separate else R.layout.row_nav_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val text = holder.itemView as? TextView ?: return
        // Secondaries are indented by four leading spaces in the text itself, and any unknown kind
        // shows an empty row.
        text.text = when (item) {
            is NavPrimary -> item.name
            is NavExpandable -> item.name
            is NavSecondary -> "    ${item.name}"
            else -> ""
        }
        text.isSelected = item.isSelected()
        text.setOnClickListener {
            // Only the rows in items are cleared, so exactly one of them stays selected, and the
            // full redraw shows the change before onClick runs.
            items.forEach { it.setSelected(false) }
            item.setSelected(true)
            notifyDataSetChanged()
            onClick(item)
        }
    }

    override fun getItemCount() = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val ENTRY = 0
        private const val SEPARATOR = 1
    }
}
