/*
 * Supplies one story detail page per id to a pager hosted by the stories details fragment, in the
 * same order as the id array.
 */
package com.bravevan.myapplication.ui.articles.details.swipe

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravevan.myapplication.ui.articles.details.StoryDetailsFragment

class StoriesDetailsAdapter(
    fragment: StoriesDetailsFragment,
    private val ids: Array<String>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return ids.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = StoryDetailsFragment()
        // Each page carries only its own id, under the "storyId" key, so page 0 gets ids[0].
        fragment.arguments =
            bundleOf("storyId" to ids[position])
        return fragment
    }
}
