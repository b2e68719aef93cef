package com.bravevan.myapplication.ui.debug.campaignList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.myapplication.ui.navigation.CampaignViewModel
import com.bravevan.myapplication.utils.navigator
import com.bravevan.myapplication.utils.observe
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The server's campaigns; a tap shows that campaign in the notification campaign sheet.
 */
class CampaignListFragment : Fragment() {
    private val viewModel: CampaignListViewModel by viewModel()
    private val campaignViewModel: CampaignViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.observe(viewModel.showListOfCampaign) {
            (view as RecyclerView).adapter = CampaignListAdapter(it) { campaign ->
                campaignViewModel.notificationCampaign = campaign
                navigator.goToNotificationCampaignSheetDialog()
            }
        }
    }
}
