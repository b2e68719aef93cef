// Stands in for the Nativo SDK: fills the app's registered native ad and landing page views with an invented sponsored story.
package net.nativo.sdk

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.nativo.sdk.ntvadtype.NtvAdInterface
import net.nativo.sdk.ntvadtype.landing.NtvLandingPageInterface
import net.nativo.sdk.ntvadtype.nativead.NtvNativeAdInterface

object NativoSDK {
    const val TITLE = "A sponsored story"
    const val AUTHOR = "Brand Studio"
    private const val BODY = "<h1>$TITLE</h1><p>Sponsored content by $AUTHOR.</p>"

    private var nativeAd: NtvNativeAdInterface? = null
    private var landingPage: NtvLandingPageInterface? = null
    private var devLogs = false

    fun init(context: Context) = Unit
    fun onPause() = Unit
    fun onResume() = Unit

    fun enableDevLogs() {
        devLogs = true
    }

    fun registerNativeAd(ad: NtvNativeAdInterface) {
        nativeAd = ad
    }

    fun registerLandingPage(page: NtvLandingPageInterface) {
        landingPage = page
    }

    /** Puts the registered native ad into [container]; a tap on it shows the landing page. */
    fun placeAdInView(container: ViewGroup, sectionUrl: String) {
        val ad = nativeAd ?: return
        if (devLogs) Log.d("NativoSDK", "ad placed for $sectionUrl")
        container.removeAllViews()
        container.addView(bind(ad, container.context, container).apply {
            setOnClickListener { showLandingPage(it.context) }
        })
    }

    /** Shows the sponsored story full screen in the registered landing page's views. */
    fun showLandingPage(context: Context): Dialog? {
        val page = landingPage ?: return null
        val view = bind(page, context, null)
        page.getWebView()?.loadData(BODY, "text/html", "utf-8")
        return Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar).apply {
            setContentView(view)
            show()
        }
    }

    private fun bind(ad: NtvAdInterface, context: Context, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(ad.getLayout(context), parent, false).also {
            ad.bindViews(it)
            ad.getTitleLabel()?.text = TITLE
            ad.getAuthorLabel()?.text = AUTHOR
        }
}
