// Stands in for the Nativo SDK's landing page contract (the sponsored story screen).
package net.nativo.sdk.ntvadtype.landing

import android.webkit.WebView
import net.nativo.sdk.ntvadtype.NtvAdInterface

interface NtvLandingPageInterface : NtvAdInterface {
    fun getWebView(): WebView?
}
