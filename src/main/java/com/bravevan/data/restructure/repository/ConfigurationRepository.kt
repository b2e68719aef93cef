/*
 * Fetches the app configuration from a remote source using the affiliate's configuration URL,
 * caches it only when its audit timestamp is newer than the stored one, and serves cached
 * configuration, offers and promotions to readers. startApp begins the fetch on a background
 * coroutine, then starts the Firebase and campaign repositories without waiting for it. Outcomes
 * reach subscribers through the event shared flow: ConfigUpdated after each success, whether or
 * not anything was cached, and ConfigError on failure.
 */
package com.bravevan.data.restructure.repository

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.cache.datasource.configuration.LocalConfigurationDataSource
import com.bravevan.data.restructure.commands.AdvanceCachedConfigCommand
import com.bravevan.data.restructure.datasource.configuration.RemoteConfigurationDataSource
import com.bravevan.data.restructure.dto.toConfiguration
import com.bravevan.data.restructure.dto.toOffer
import com.bravevan.data.restructure.dto.toSinglePromotion
import com.bravevan.data.restructure.ui.Configuration
import com.bravevan.data.restructure.ui.SingleOffer
import com.bravevan.data.restructure.ui.SinglePromotion
import com.bravevan.data.restructure.ui.defaults.Promo
import com.bravevan.data.restructure.utils.convertToTimestamp
import com.bravevan.firebase.campaign.CampaignRepository
import com.bravevan.firebase.core.FirebaseRepository
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.network.network.Resource
import com.bravevan.network.network.ResourceHandler
import com.bravevan.network.network.events.NetworkEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import timber.log.Timber

import kotlin.coroutines.CoroutineContext

class ConfigurationRepository constructor(
  private val firebaseRepository: FirebaseRepository,
  private val campaignRepository: CampaignRepository,
  internal val advanceCachedConfigCommand: AdvanceCachedConfigCommand,
  private val localDataSource: LocalConfigurationDataSource,
  private val remoteDataSource: RemoteConfigurationDataSource,
  private val resourceHandler: ResourceHandler,
  internal val prefs: Prefs,
  private val affiliateInfo: AffiliateInfo
) : CoroutineScope {

  //region Events
  private val mutableSharedFlow = MutableSharedFlow<NetworkEvent>()
  /**
   * Created with no replay, so a collector that subscribes after an event is emitted never sees
   * it.
   */
  val event: SharedFlow<NetworkEvent> = mutableSharedFlow
  //endregion

  fun startApp() {
    // This only launches the fetch and returns, so Firebase and campaign processing start before
    // the configuration arrives.
    updateConfig()
    firebaseRepository.start()
    campaignRepository.processCampaign()
  }

  //region private fun
  override val coroutineContext: CoroutineContext
    get() = Job() + Dispatchers.IO

  private fun updateConfig() {
    // The scope's context getter builds a new Job on each access, so this launch and each
    // broadcast run on the IO dispatcher under separate, unrelated parent jobs.
    launch {
      getAdvanceConfiguration()
    }
  }

  private suspend fun getAdvanceConfiguration() {
    // Every Resource the handler emits is handled in turn.
    resourceHandler.tryResource { remoteDataSource.getBy(affiliateInfo.appConfigurationUrl) }.collect {
      when (it) {
        is Resource.Success -> {
          // check if data is stale if it is save it.
          val updated = it.response.remoteAudit?.updated.convertToTimestamp()
          // Example: with 1000 stored and 1200 remote, 1200 is saved and the response cached; with
          // 1200 or less remote, caching is skipped but ConfigUpdated is still sent.
          if (updated > prefs.configurationLastModified) {
            // The timestamp is stored before the command runs.
            prefs.configurationLastModified = updated
            advanceCachedConfigCommand.execute(it.response)
          }
          broadcastEvent(NewsNetworkEvent.ConfigUpdated)
        }
        is Resource.Error -> {
          // Subscribers are notified before the error is logged.
          broadcastEvent(NewsNetworkEvent.ConfigError)
          Timber.e("fetching Configuration ${it.networkException}")
        }
      }

    }

  }

  //endregion

  //region this section provide read operations
  suspend fun getLocalConfiguration(): Configuration? {
    return localDataSource.getConfiguration()?.toConfiguration()
  }

  suspend fun getTermId(productId: String) = localDataSource.getTermId(productId)

  suspend fun getSingeOffer(): SingleOffer? {
    return localDataSource.getSingleOffer()?.toOffer()
  }

  suspend fun getSingePromo(): SinglePromotion {
    // When no promotion is cached, a default built from the affiliate name is returned, so the
    // result is never null.
    return localDataSource.getSinglePromotion()?.toSinglePromotion() ?: Promo.getDefaultPromo(affiliateInfo.affiliateName)
  }

  /**
   * Returns the affiliate name itself.
   */
  fun getAffiliateUrl(): String {
    return affiliateInfo.affiliateName
  }

  fun enableSubscription(): Boolean = affiliateInfo.hasSubscriptionFeature
  //endregion





  //region notify clients of changes in repository
  internal fun broadcastEvent(localeEvent: NetworkEvent) {
    // Each call launches its own coroutine so callers never suspend, which means two quick
    // broadcasts are not guaranteed to arrive in call order.
    launch {
      mutableSharedFlow.emit(localeEvent)
    }
  }

  //endregion


}
