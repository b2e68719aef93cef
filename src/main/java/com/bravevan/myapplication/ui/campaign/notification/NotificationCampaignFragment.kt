/*
 * Renders the campaign held by the activity-scoped CampaignViewModel into a bottom sheet and
 * reports impression, click and dismissal to the in-app messaging callback. The primary button
 * asks NotificationCampaignViewModel whether notifications are disabled, and its events then
 * either open the system notification settings or dismiss the sheet. On every resume the sheet
 * closes if notifications are enabled, which also covers returning from the settings screen.
 */
package com.bravevan.myapplication.ui.campaign.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.navigation.CampaignViewModel
import com.bravevan.myapplication.utils.callback
import com.bravevan.myapplication.utils.goToNotificationSetting
import com.bravevan.myapplication.utils.observe
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.google.firebase.inappmessaging.model.Action
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The campaign of an in-app message; its primary button sends the user to the notification
 * settings when notifications are off, and the sheet closes once they are on.
 */
class NotificationCampaignFragment : BottomSheetDialogFragment() {
    /**
     * Activity-scoped, so the campaign stored by whoever opened the sheet is visible here; a null
     * campaign leaves the texts empty and both images hidden.
     */
    private val campaignViewModel: CampaignViewModel by activityViewModel()
    private val viewModel: NotificationCampaignViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification_campaign, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val campaign = campaignViewModel.notificationCampaign
        view.findViewById<TextView>(R.id.text_view_primary).text = campaign?.primaryText
        view.findViewById<TextView>(R.id.text_view_secondary).text = campaign?.secondaryText
        view.findViewById<RecyclerView>(R.id.recycler_view_bullets).adapter = BulletAdapter(campaign?.bullets.orEmpty())
        // Only whether an image URL exists is used; the URL itself is not loaded here.
        view.findViewById<View>(R.id.image_view_primary).visibility = if (campaign?.primaryImageUrl == null) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.image_view_secondary).visibility = if (campaign?.secondaryImageUrl == null) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.button_primary).apply {
            text = campaign?.primaryButtonTitle
            setOnClickListener {
                // The click is reported first. The check then decides the outcome: if
                // willOpenSetting is false right afterwards, the sheet closes at once.
                callback.messageClicked(Action(campaign?.primaryButtonUrl))
                viewModel.checkWhereNotificationWhereDisabled()
                if (!viewModel.willOpenSetting) dismiss()
            }
        }
        view.findViewById<TextView>(R.id.button_secondary).apply {
            text = campaign?.secondaryButtonTitle
            setOnClickListener { close() }
        }
        view.findViewById<View>(R.id.close_btn).setOnClickListener { close() }
        viewLifecycleOwner.observe(viewModel.openNotificationSetting) { requireActivity().goToNotificationSetting() }
        viewLifecycleOwner.observe(viewModel.dismissDialog) { dismiss() }
        // Reported only on first creation, not when the sheet is restored after a configuration
        // change, so one showing is counted once.
        if (savedInstanceState == null) callback.impressionDetected()
    }

    override fun onResume() {
        super.onResume()
        // This also holds on the first resume when notifications are already on, so the sheet then
        // closes straight away.
        if (viewModel.notificationEnabled()) dismiss()
    }

    /**
     * Reports a click dismissal and closes; it is used by the secondary and close buttons, while
     * the primary button dismisses without this report.
     */
    private fun close() {
        callback.messageDismissed(InAppMessagingDismissType.CLICK)
        dismiss()
    }
}
