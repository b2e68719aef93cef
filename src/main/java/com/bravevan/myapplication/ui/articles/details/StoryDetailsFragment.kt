/*
 * Shows one story, picked by the "storyId" argument, as a list made of the story itself as a TITLE
 * row followed by its elements. The view-model is built with that id and drives the screen through
 * LiveData. The story, error and loading streams switch between the loading, error and list views.
 * Other streams open login, subscription or trial sheets through the navigator, and a bookmark
 * stream sets the button icon. Observers are attached in onViewCreated before viewModel.onCreate
 * runs, and the binding is cleared in onDestroyView, so every view access goes through the
 * nullable binding.
 */
package com.bravevan.myapplication.ui.articles.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.FragmentStoryDetailsBinding
import com.bravevan.myapplication.utils.custom_view.DestroyListener
import com.bravevan.myapplication.utils.getNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment that shows the details of a single story and its elements
 */
class StoryDetailsFragment : Fragment() {

    // Initialize the view binder
    private var binding: FragmentStoryDetailsBinding? = null

    // Inject dependency
    private val analytics: Analytics by inject()
    private val affiliateInfo: AffiliateInfo by inject()

    private val destroyListener = DestroyListener()

    // Access the view-model and inject it with the necessary story Id
    private val viewModel by viewModel<StoryDetailsViewModel> {
        // The fragment must be created with a "storyId" string argument; without it, !! throws
        // when the view-model is first used.
        parametersOf(arguments?.getString("storyId")!!)
    }

    // Set up recycle view adapter that will render the story details and its elements.
    val adapter = ArticleDetailsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bind the layout
        binding = FragmentStoryDetailsBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_story_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ic_profile_btn -> getNavigator().showToProfileSheetDialog()
            R.id.item_share -> shareStory()
        }
        // Handled items still fall through to super, so the result is whatever the base class
        // returns rather than true.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize listeners
        initListeners()

        // Observe the article data
        viewModel.getToggleButton().observe(viewLifecycleOwner) {
            updatedBookmark(it)
        }

        viewModel.getSuccessLiveData()
            .observe(viewLifecycleOwner, ::addContent)

        viewModel.getErrorLiveData()
            .observe(viewLifecycleOwner, ::handleError)

        viewModel.getLoadingLiveData()
            .observe(viewLifecycleOwner, ::handleLoading)

        viewModel.getShowLogin().observe(viewLifecycleOwner) {
            getNavigator().showToLoginPromoBottomSheetDialog()
        }
        viewModel.getShowSubscriber().observe(viewLifecycleOwner) {
            getNavigator().callSubscriber()
        }
        viewModel.getTrackPaywallStory().observe(viewLifecycleOwner) {
            // Stories behind the paywall are reported here with behindPaywall true; addContent
            // reports shown stories with false.
            trackStory(it, true)
        }
        viewModel.getShowTrialBlocker().observe(viewLifecycleOwner) {
            getNavigator().callTrial()
        }
        viewModel.getShowTrialReminder().observe(viewLifecycleOwner) {
            getNavigator().callTrialCounter()
        }

        binding?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.refreshArticle()
        }

        // Runs on every view creation, and the retry button calls it again.
        viewModel.onCreate()
    }

    private fun trackStory(story: StoryItem?, behindPaywall: Boolean) {
        story?.let {
            analytics.articleViewed(it, requireActivity(), behindPaywall)
        }
    }

    private fun initListeners() {
        binding?.buttonRetry?.setOnClickListener {
            binding?.linearLayoutError?.visibility = View.GONE
            viewModel.onCreate()
        }
        binding?.recyclerView?.adapter = adapter
        // With bookmarks disabled, the button keeps its layout visibility and gets no click or
        // scroll handling.
        if (affiliateInfo.bookmarkedEnabled) {
            binding?.bookmarkBtn?.visibility = View.VISIBLE
            binding?.bookmarkBtn?.setOnClickListener {
                viewModel.toggleBookmark()
            }
            binding?.recyclerView?.setOnScrollChangeListener { _, _, _, _, oldScrollY ->
                if (oldScrollY < 0) binding?.bookmarkBtn?.hide() else binding?.bookmarkBtn?.show()
            }
        }
    }

    /**
     * Share the story through the native share component
     */
    private fun shareStory() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, viewModel.getShareContent())
        intent.type = "text/plain"
        // The share text comes from the view-model; a plain ACTION_SEND without a chooser leaves
        // picking the receiving app to the system.
        startActivity(intent)
    }

    /**
     * Add the content to the recycler view adapter
     */
    private fun addContent(story: StoryItem) {
        binding?.apply {
            loading.visibility = View.GONE
            linearLayoutError.visibility = View.GONE
            recyclerViewContainer.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            swipeRefreshLayout?.visibility = View.VISIBLE
            swipeRefreshLayout?.isRefreshing = false
        }
        // The view is tracked on the first load, while the adapter is empty, and later only when
        // the current row count equals the new element count. For example, with a title plus 4
        // elements shown (5 rows), a story with 5 elements is tracked and one with 4 is not.
        if (adapter.itemCount == 0) {
            trackStory(story, false)
        } else if (adapter.itemCount == story.elements?.size) {
            trackStory(story, false)
        }
        updatedBookmark(story.isSaved)
        // toMutableList copies the list, so inserting the title row leaves the story's own
        // elements untouched and the adapter gets elements plus one rows.
        val newElements = story.elements?.toMutableList()
        newElements?.add(0, story.copy(type = StoryItemType.TITLE))
        adapter.submitList(newElements)
    }

    /** Update Bookmark based on status */
    private fun updatedBookmark(isSaved: Boolean) {
        val bookmarkResource = if (isSaved) {
            R.drawable.ic_baseline_bookmark_24
        } else {
            R.drawable.ic_baseline_bookmark_border_24
        }
        binding?.bookmarkBtn?.setImageResource(bookmarkResource)
    }

    /**
     * Show the error layout
     */
    private fun handleError(throwable: Throwable) {
        // The throwable is not inspected, so every error shows the same layout until retry or new
        // content hides it.
        binding?.loading?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.GONE
        binding?.linearLayoutError?.visibility = View.VISIBLE
    }

    /**
     * Handle loading state
     */
    private fun handleLoading(isLoading: Boolean) {
        // The end of loading only hides the spinner; addContent and handleError show what follows.
        if (!isLoading) {
            binding?.loading?.visibility = View.GONE
            return
        }
        binding?.loading?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.GONE
        binding?.linearLayoutError?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These run on every view teardown, including a move to the back stack, not only when the
        // fragment is finally destroyed.
        analytics.destroy()
        destroyListener.call()
        // Releases the views; callbacks that run after this see null and change nothing.
        binding = null
    }
}
