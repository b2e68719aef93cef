/*
 * Reads the login state and the stored email once, when the view is created, and fills the shared
 * account sheet in one of two ways. Signing out logs out, broadcasts LogoutUserEvent on the
 * notifications bus and closes. The sheet does not update if the login state changes while it is
 * open.
 */
package com.bravevan.myapplication.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.bravevan.events.LocalEvent
import com.bravevan.events.NotificationsBus
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.user.UserService
import com.bravevan.myapplication.R
import com.bravevan.myapplication.utils.navigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

/** The signed-in email with a sign-out button, or a sign-in button. */
class ProfileFragment : BottomSheetDialogFragment() {
    private val userService: UserService by inject()
    private val prefs: Prefs by inject()
    private val notificationsBus: NotificationsBus by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val message = view.findViewById<TextView>(R.id.text_view_message)
        val button = view.findViewById<Button>(R.id.button_account)
        if (!userService.isLoggedIn()) {
            message.setText(R.string.not_signed_in)
            button.setOnClickListener { navigator.goToLoginFragment() }
            // Returning early keeps the sign-out label and handler from being set.
            return
        }
        message.text = prefs.email
        button.setText(R.string.sign_out)
        button.setOnClickListener {
            userService.logout()
            // Broadcast only after logout has been called, so listeners react to a finished
            // sign-out.
            notificationsBus.broadcast(LocalEvent.LogoutUserEvent)
            dismiss()
        }
    }
}
