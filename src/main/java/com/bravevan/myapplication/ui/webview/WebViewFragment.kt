/*
 * Loads the webviewUrl argument into a WebView. Its client passes every clicked link to
 * WebViewViewModel.handelWebViewClick and hides the progress bar when a page finishes. The
 * NavViewModel is shared with the activity and sets up the toolbar once the view exists.
 */
package com.bravevan.myapplication.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.bravevan.myapplication.databinding.WebViewFragmentBinding
import com.bravevan.myapplication.ui.navigation.NavViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the page at webviewUrl, with the progress bar while a page loads; mailto: and tel: links go to the email app
 * and the dialer.
 */
class WebViewFragment : Fragment() {
    private val viewModel: WebViewViewModel by viewModel()
    private val navViewModel: NavViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebViewFragmentBinding.inflate(inflater, container, false)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                viewModel.handelWebViewClick(url, requireActivity())
                // Returning true keeps the WebView from loading mailto: and tel: links itself;
                // every other link still loads in place after the view model has seen it.
                return url.startsWith(WebViewViewModel.MAIL_TO) || url.startsWith(WebViewViewModel.TEL)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // The bar is hidden on the first finished page and is not shown again for later
                // pages.
                binding.progressBar.visibility = View.GONE
            }
        }
        // With no argument an empty URL is loaded.
        binding.webView.loadUrl(arguments?.getString("webviewUrl").orEmpty())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navViewModel.initToolbarLayout()
    }
}
