/*
 * Shows the settings list and applies switch changes. onResume builds a new SettingAdapter from
 * viewModel.fillSettingItem() every time, passing callbacks for the debug screen, web pages and
 * switches. changeAction stores the AD and NIGHT_MODE values in Prefs, while NOTIFICATION stores
 * nothing and only opens the system settings.
 */
package com.bravevan.myapplication.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.myapplication.R
import com.bravevan.myapplication.utils.goToNotificationSetting
import com.bravevan.myapplication.utils.navigator
import com.bravevan.myapplication.utils.recreateActivity
import com.bravevan.myapplication.utils.setTitle
import com.bravevan.myapplication.utils.updateCCPA
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The settings rows; rebuilt on every resume so they show the current values, e.g. after the
 * system notification settings.
 */
class SettingsFragment : Fragment() {
    private val viewModel: SettingsViewModel by viewModel()
    private val prefs: Prefs by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    /**
     * Only the title is set here; the list is filled in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.settings))
    }

    override fun onResume() {
        super.onResume()
        // A fresh adapter each time, so every row is re-read from the view model rather than kept
        // from the last visit.
        requireView().findViewById<RecyclerView>(R.id.recycler_view_settings).adapter = SettingAdapter(
            { navigator.goToDebugFragment() }, { navigator.goToWebviewFragment(it) }, ::changeAction,
            viewModel.fillSettingItem()
        )
    }

    private fun changeAction(key: Key, value: Boolean) {
        when (key) {
            Key.AD -> {
                prefs.adsUserInformation = value
                updateCCPA()
            }
            Key.NOTIFICATION -> requireActivity().goToNotificationSetting()
            Key.NIGHT_MODE -> {
                prefs.nightModeEnabled = value
                // The preference is written before the activity is recreated, so the recreated
                // activity reads the new value.
                requireActivity().recreateActivity()
            }
        }
    }
}
