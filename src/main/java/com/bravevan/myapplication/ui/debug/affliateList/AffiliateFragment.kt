/*
 * Lists affiliates from the view model and passes prefs so that the adapter can mark the stored
 * one. Choosing one calls saveAffiliate, and the notifyAdapter event then redraws the list so that
 * the check mark moves.
 */
package com.bravevan.myapplication.ui.debug.affliateList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.myapplication.databinding.FragmentAffiliateBinding
import com.bravevan.myapplication.utils.observe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The affiliates to switch to; the stored one carries the check mark.
 */
class AffiliateFragment : Fragment() {
    private val viewModel: AffiliateViewModel by viewModel()
    private val prefs: Prefs by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAffiliateBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = FragmentAffiliateBinding.bind(view).recyclerViewAffiliate
        viewLifecycleOwner.observe(viewModel.debugList) {
            recyclerView.adapter = AffiliateListAdapter(prefs, it, viewModel::saveAffiliate)
        }
        // Redraws every row, since both the old and the new checked rows change; it does nothing
        // before an adapter exists.
        viewLifecycleOwner.observe(viewModel.notifyAdapter) { recyclerView.adapter?.notifyDataSetChanged() }
        viewModel.loadDebugItems()
    }
}
