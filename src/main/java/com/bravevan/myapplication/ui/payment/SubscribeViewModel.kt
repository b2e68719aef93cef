/*
 * Feeds the subscribe screen. loadSinglePromo and loadScreenInfo fetch configuration in
 * viewModelScope and post it to the two events, while the remaining methods return text, links and
 * a price computed on demand.
 */
package com.bravevan.myapplication.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.ui.SingleOffer
import com.bravevan.data.restructure.ui.SinglePromotion
import com.bravevan.myapplication.utils.SingleLiveEvent
import com.bravevan.myapplication.utils.SubscriptionUtils

import kotlinx.coroutines.launch

class SubscribeViewModel(
    private val configurationRepository: ConfigurationRepository,
    private val affiliateInfo: AffiliateInfo,
    private val subscriptionUtils: SubscriptionUtils
) : ViewModel() {

    /**
     * Can receive null, since the repository result is posted as is. singleOffer below only ever
     * gets non-null values.
     */
    val singlePromo: SingleLiveEvent<SinglePromotion?> = SingleLiveEvent()
    val singleOffer: SingleLiveEvent<SingleOffer?> = SingleLiveEvent()

    fun loadSinglePromo() {
        viewModelScope.launch {
            val promo = configurationRepository.getSingePromo()
            singlePromo.postValue(promo)
        }
    }

    /**
     * Loads only the offer; the promo is loaded separately through loadSinglePromo.
     */
    fun loadScreenInfo() {
        loadSingleOffer()
    }

    private fun loadSingleOffer() {
        viewModelScope.launch {
            // A null offer posts nothing, so observers get no event at all rather than a null.
            configurationRepository.getSingeOffer()?.apply {
                singleOffer.postValue(this)
            }
        }
    }

    fun prompt(price: String, freeTrialPeriod: String, periodUnit: String) : String {
        return subscriptionUtils.prompt(price, freeTrialPeriod, periodUnit)
    }

    /**
     * Nullable, so callers must handle a missing URL.
     */
    fun privacyPolicyUrl() : String? {
        return affiliateInfo.getPrivacyPolicyUrl()
    }

    fun userAgreementUrl() : String? {
        return affiliateInfo.getUserAgreementUrl()
    }

    /**
     * Multiplies by 12 before dividing by 1_000_000, so 4_990_000 gives 59.88.
     */
    fun getOriginalPrice(number: Long): Double {
        return number.toDouble() * 12 / 1_000_000
    }
}
