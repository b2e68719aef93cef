/*
 * Shows a fixed list of story items as gallery rows through data binding; the inner holder reads
 * the adapter's list directly, so each row gets its item, the total count and its own place in the
 * list.
 */
package com.bravevan.myapplication.ui.articles.details.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.databinding.RowGalleryBinding

class GalleryAdapter(private val items: List<StoryItem>) :
    RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(
        private val binding: RowGalleryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.storyItem = items[position]
            binding.count = items.size
            // The index is one-based, so position 2 in a seven-item list gives index 3 and count
            // 7.
            binding.index = position + 1
            // Applies the new values at once, so a recycled row does not briefly show the previous
            // item.
            binding.executePendingBindings()
        }
    }
}
