/*
 * Drives the Auth0 login through its view model. The lock is requested in onCreate, and each later
 * event switches the loading indicator and the message. The close event publishes the result and
 * then pops this screen.
 */
package com.bravevan.myapplication.ui.auth0

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bravevan.myapplication.R
import com.bravevan.myapplication.utils.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the sign-in screen once, then the verification progress or error, and closes after a
 * finished login, telling the app about it.
 */
class Auth0Fragment : Fragment() {
    private val viewModel: Auth0ViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate rather than onViewCreated, so it is asked for once per fragment
        // instance and not again when the view is recreated.
        viewModel.showClassicLock(emptyMap())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auth0, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val loading = view.findViewById<View>(R.id.loading)
        val message = view.findViewById<TextView>(R.id.text_view_message)
        // The lock is built against the hosting activity, not against this fragment.
        viewLifecycleOwner.observe(viewModel.showLock) { it.build(requireActivity()).show() }
        viewLifecycleOwner.observe(viewModel.startVerification) {
            loading.visibility = View.VISIBLE
            message.setText(R.string.verifying)
        }
        // An error hides the loader and replaces the verifying text with the error message.
        viewLifecycleOwner.observe(viewModel.errorMessage) {
            loading.visibility = View.GONE
            message.text = it
        }
        viewLifecycleOwner.observe(viewModel.close) {
            viewModel.publish()
            findNavController().popBackStack()
        }
    }
}
