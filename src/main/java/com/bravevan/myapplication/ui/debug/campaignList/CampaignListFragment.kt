/*
 * A debug list of campaigns from CampaignListViewModel. Tapping one stores it in the
 * activity-scoped CampaignViewModel and asks NavActivity to open the notification campaign sheet
 * with callbacks that record nothing.
 */
package com.bravevan.myapplication.ui.debug.campaignList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.myapplication.ui.navigation.CampaignViewModel
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.myapplication.utils.observe
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.google.firebase.inappmessaging.model.Action
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The server's campaigns; a tap shows that campaign in the notification campaign sheet.
 */
class CampaignListFragment : Fragment() {
    private val viewModel: CampaignListViewModel by viewModel()
    private val campaignViewModel: CampaignViewModel by activityViewModel()

    /**
     * The root view is a bare RecyclerView, which onViewCreated casts back to set its adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each emission replaces the adapter with one built from the new list.
        viewLifecycleOwner.observe(viewModel.showListOfCampaign) {
            (view as RecyclerView).adapter = CampaignListAdapter(it) { campaign ->
                campaignViewModel.notificationCampaign = campaign
                // A preview, not a delivered message: nothing to report.
                (requireActivity() as NavActivity).openNotification(object : FirebaseInAppMessagingDisplayCallbacks {
                    override fun impressionDetected() = Unit
                    override fun messageClicked(action: Action) = Unit
                    override fun messageDismissed(dismissType: InAppMessagingDismissType) = Unit
                })
            }
        }
    }
}
