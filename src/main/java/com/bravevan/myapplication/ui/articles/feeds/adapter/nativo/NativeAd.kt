/*
 * Supplies the Nativo SDK with the layout of an ad row and with the title and author labels found
 * in that row.
 */
package com.bravevan.myapplication.ui.articles.feeds.adapter.nativo

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bravevan.myapplication.R
import net.nativo.sdk.ntvadtype.nativead.NtvNativeAdInterface

/**
 * The Nativo ad shown in a story list slot.
 */
class NativeAd : NtvNativeAdInterface {
    private var title: TextView? = null
    private var author: TextView? = null

    override fun getLayout(context: Context): Int = R.layout.row_nativo_item

    /**
     * Must run before the two label getters, which return null until then; each call replaces the
     * labels with those of the new view.
     */
    override fun bindViews(v: View) {
        title = v.findViewById(R.id.text_view_title)
        author = v.findViewById(R.id.text_view_author)
    }

    override fun getTitleLabel(): TextView? = title

    override fun getAuthorLabel(): TextView? = author
}
