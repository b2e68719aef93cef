package com.bravevan.myapplication.ui.articles.details.swipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.bravevan.myapplication.R
import com.bravevan.myapplication.utils.setTitle

/**
 * The story pager: a page per id, opened at the tapped story, under the title of the list it came
 * from.
 */
class StoriesDetailsFragment : Fragment() {
    private val args: StoriesDetailsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_stories_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root of fragment_stories_details must itself be the ViewPager2.
        val pager = view as ViewPager2
        pager.adapter = StoriesDetailsAdapter(this, args.ids)
        // Called after the adapter is set, so the position has pages to land on. false jumps
        // straight to the tapped story without scrolling past the pages before it.
        pager.setCurrentItem(args.position, false)
        setTitle(args.title)
    }
}
