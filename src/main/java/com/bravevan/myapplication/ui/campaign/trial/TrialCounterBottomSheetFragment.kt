/*
 * A bottom sheet that fills its day counter and campaign texts from TrialCounterViewmodel's live
 * data and closes only through its close button.
 */
package com.bravevan.myapplication.ui.campaign.trial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravevan.myapplication.databinding.BottomSheetTrialCounterBinding
import com.bravevan.myapplication.utils.observe
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Days left in the active free trial, with the texts of its free-day campaign.
 */
class TrialCounterBottomSheetFragment : BottomSheetDialogFragment() {
    private val viewModel: TrialCounterViewmodel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetTrialCounterBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds again to the view inflated in onCreateView instead of keeping that binding in a
        // field, so nothing here outlives the view.
        val binding = BottomSheetTrialCounterBinding.bind(view)
        // The day count is shown as a plain number, so 3 becomes "3".
        viewLifecycleOwner.observe(viewModel.daysCounter) { binding.textView10.text = it.toString() }
        viewLifecycleOwner.observe(viewModel.campaign) {
            binding.textViewPrimaryText.text = it.primaryText
            binding.textViewSecondaryText.text = it.secondaryText
        }
        binding.closeBtn.setOnClickListener { dismiss() }
    }
}
