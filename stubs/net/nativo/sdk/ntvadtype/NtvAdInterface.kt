// Stands in for the Nativo SDK's ad view contract shared by native ads and landing pages.
package net.nativo.sdk.ntvadtype

import android.content.Context
import android.view.View
import android.widget.TextView

interface NtvAdInterface {
    /** The layout the SDK inflates for this ad view. */
    fun getLayout(context: Context): Int
    /** Called with the inflated layout, before the label getters. */
    fun bindViews(v: View)
    fun getTitleLabel(): TextView?
    fun getAuthorLabel(): TextView?
}
