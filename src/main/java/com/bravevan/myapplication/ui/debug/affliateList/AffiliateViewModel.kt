package com.bravevan.myapplication.ui.debug.affliateList

import androidx.lifecycle.ViewModel
import com.bravevan.data.restructure.repository.CategoriesRepository
import com.bravevan.data.restructure.repository.stories.StoriesRepository
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.myapplication.utils.SingleLiveEvent

/**
 * Debug helper that switches the active affiliate and clears cached content for the previous one.
 */
class AffiliateViewModel(
  private val prefs: Prefs,
  private val categoriesRepository: CategoriesRepository,
  private val storiesRepository: StoriesRepository
) : ViewModel() {

  val debugList = SingleLiveEvent<List<String>>()
  val notifyAdapter = SingleLiveEvent<Unit>()
  /**
   * The keys are the display names shown in the list and saved as the debug affiliate. The values
   * are the short forms saved as debugAffiliateWithoutCom, for example "Nj.com" maps to
   * "nj".
   */
  val affiliatesMap = mapOf(
      "Al.com" to "al",
      "Cleveland.com" to "cleveland",
      "Lehighvalleylive.com" to "lehighvalleylive",
      "Masslive.com" to "masslive",
      "Mlive.com" to "mlive",
      "Nj.com" to "nj",
      "Oregonlive.com" to "oregonlive",
      "Pennlive.com" to "pennlive",
      "Silive.com" to "silive",
      "Syracuse.com" to "syracuse"
  )

  fun loadDebugItems() {
    // postValue lets this run from any thread, and the keys keep the order they have in the map.
    debugList.postValue(affiliatesMap.keys.toList())
  }

  fun saveAffiliate(affiliate: String) {
    prefs.debugAffiliate = affiliate
    // The !! throws for any name that is not a key of affiliatesMap, so only names taken from the
    // list shown should reach this method.
    prefs.debugAffiliateWithoutCom = affiliatesMap[affiliate]!!
    // Stored stories and categories are removed so that content from the previous affiliate is not
    // shown after the switch.
    storiesRepository.deleteAllStories()
    categoriesRepository.deleteAllCategories()
    // This tells the screen to redraw the rows so the check mark moves to the newly chosen
    // affiliate.
    notifyAdapter.postValue(Unit)
  }
}
