/*
 * Builds the debug screen from the list the view model publishes. Each new list replaces the
 * adapter, whose callbacks lead to navigator screens or view model actions. The view model answers
 * article lookups with events that open the article or show a toast, and a reload event makes it
 * load the list again.
 */
package com.bravevan.myapplication.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.FragmentDebugBinding
import com.bravevan.myapplication.ui.debug.debugList.DebugGoToCampaign
import com.bravevan.myapplication.ui.debug.debugList.DebugListAdapter
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.myapplication.utils.navigator
import com.bravevan.myapplication.utils.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Debug tools: open a story by id or URL, the campaign and affiliate lists, the trial sheets and
 * the stored trial dates.
 */
class DebugFragment : Fragment() {
    private val viewModel: DebugViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDebugBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = FragmentDebugBinding.bind(view).recyclerViewDebug
        viewLifecycleOwner.observe(viewModel.debugList) {
            // A new adapter is made for each emission, so every reload rebuilds the whole list.
            recyclerView.adapter = DebugListAdapter(
                it,
                { item -> if (item is DebugGoToCampaign) navigator.goToDebugCampaignList() else navigator.goToDebugAffiliateList() },
                viewModel::extractArchId,
                navigator::callTrialCounter,
                navigator::callTrial,
                viewModel::loadDebugItems,
                viewModel::updateTrialDate,
                viewModel::updateActiveTrialStatus,
                viewModel::deleteTrial
            )
        }
        viewLifecycleOwner.observe(viewModel.openArticle) { (requireActivity() as NavActivity).openArticle(it) }
        viewLifecycleOwner.observe(viewModel.idNull) { showMessage(R.string.debug_id_null) }
        viewLifecycleOwner.observe(viewModel.cantFindArcId) { showMessage(R.string.debug_cant_find_story) }
        // Goes back through loadDebugItems, whose new list then arrives through debugList.
        viewLifecycleOwner.observe(viewModel.reloadItems) { viewModel.loadDebugItems() }
        // Loads on every view creation, including when the fragment returns from the back stack.
        viewModel.loadDebugItems()
    }

    private fun showMessage(message: Int) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}
