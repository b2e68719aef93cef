package com.bravevan.myapplication.ui.articles.feeds.adapter.nativo

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.ActivitySponsoredContentBinding
import net.nativo.sdk.ntvadtype.landing.NtvLandingPageInterface

/**
 * The sponsored story screen Nativo opens from an ad: title, author, sponsored tag, the story in a
 * web view, and a share button that shares the title.
 */
class NativeLandingPage : NtvLandingPageInterface {
    private var binding: ActivitySponsoredContentBinding? = null

    override fun getLayout(context: Context): Int = R.layout.activity_sponsored_content

    /**
     * The share text is read when the button is tapped, so it holds whatever title the label shows
     * then, not the title at bind time.
     */
    override fun bindViews(v: View) {
        binding = ActivitySponsoredContentBinding.bind(v).apply {
            shareIcon.setOnClickListener {
                val share = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, titleLabel.text.toString())
                // A null chooser title leaves the system's default heading.
                it.context.startActivity(Intent.createChooser(share, null))
            }
        }
    }

    /**
     * All three getters return null until bindViews has run.
     */
    override fun getTitleLabel(): TextView? = binding?.titleLabel

    override fun getAuthorLabel(): TextView? = binding?.articleAuthor

    override fun getWebView(): WebView? = binding?.webView
}
