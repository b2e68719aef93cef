package com.bravevan.data.restructure.utils

import com.bravevan.affiliateinfo.AffiliateInfo

class Urls(private val affiliateInfo: AffiliateInfo) {

    /**
     * The affiliate page of a section, which Nativo targets its ads by; null when Nativo is off.
     */
    fun getNativoUrl(section: String): String? =
        if (affiliateInfo.nativoEnabled) "https://www.${affiliateInfo.affiliateName}/$section" else null
}
