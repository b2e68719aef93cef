/*
 * A bottom sheet that sends the reader to the login screen through the navigator and dismisses
 * itself when the view model emits closePrompt.
 */
package com.bravevan.myapplication.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.bravevan.myapplication.R
import com.bravevan.myapplication.utils.navigator
import com.bravevan.myapplication.utils.observe
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Asks the reader to sign in; closes once a login happens. */
class LoginScreenFragment : BottomSheetDialogFragment() {
    private val viewModel: LoginPromptScreenViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.text_view_message).setText(R.string.login_prompt)
        view.findViewById<Button>(R.id.button_account).setOnClickListener { navigator.goToLoginFragment() }
        // Observed with the view's lifecycle, so the sheet only reacts while its view exists.
        viewLifecycleOwner.observe(viewModel.closePrompt) { dismiss() }
    }
}
