/*
 * Reads the query field and sends its trimmed text to the view model, whose progress, results and
 * errors are shown through the shared showStories wiring.
 */
package com.bravevan.myapplication.ui.articles.feeds.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.showStories
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A query field over the list of the stories found; the keyboard's search action sends the query.
 */
class SearchFragment : Fragment() {
    private val viewModel: SearchViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search, container, false)

    /**
     * No search runs until the user submits a query, so the list starts empty of results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val query = view.findViewById<EditText>(R.id.edit_text_search)
        // Reads the field at call time, so a reload through showStories repeats whatever is typed
        // now; "  cats " is sent as "cats".
        val search = { viewModel.search(query.text.toString().trim()) }
        showStories(view, viewModel.progressLiveData, viewModel.successLiveData, viewModel.errorLiveData, search, false)
        query.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            // Returning false leaves the event unconsumed, so the editor's own handling still runs
            // after the search.
            false
        }
    }
}
