/*
 * processCampaign fetches the raw response body, parses it with a Moshi list adapter and keeps
 * only items that have a campaign id. It stores them in a StateFlow and broadcasts them.
 * getTrialCampaign and the in-app message handler both read that StateFlow, so before the first
 * successful load they see an empty list. Events go out on a shared flow without replay.
 */
package com.bravevan.firebase.campaign

import android.content.Context
import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.firebase.campaign.events.CampaignNetworkEvent
import com.bravevan.firebase.campaign.model.Bullet
import com.bravevan.firebase.campaign.model.Campaign
import com.bravevan.firebase.campaign.model.campaigns.RemoteCampaignItem
import com.bravevan.firebase.campaign.remote.RemoteCampaignDataSource
import com.bravevan.firebase.core.inapp.FirebaseInAppMessagingImpl
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Loads the campaigns from the server, hands them out by id, and turns in-app messages that carry
 * a campaign id into notification events.
 */
class CampaignRepository(
    private val remoteDataSource: RemoteCampaignDataSource,
    moshi: Moshi,
    private val affiliateInfo: AffiliateInfo
) : CoroutineScope {

    /**
     * A new Job is built on each access, so every launch here is independent and nothing cancels
     * them as a group.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * Moshi needs the parameterized List type to parse a generic list, so the adapter is built
     * once with Types.newParameterizedType.
     */
    private val itemsAdapter = moshi.adapter<List<RemoteCampaignItem>>(
        Types.newParameterizedType(List::class.java, RemoteCampaignItem::class.java)
    )
    /**
     * Holds the latest parsed campaigns and starts empty; a failed load leaves the previous list
     * in place.
     */
    private val campaigns = MutableStateFlow<List<Campaign>>(emptyList())
    private val mutableSharedFlow = MutableSharedFlow<CampaignNetworkEvent>()

    /**
     * Renames the JVM getter to eventFlow, leaving the name getEvent to the function below for
     * Java callers.
     */
    @get:JvmName("eventFlow")
    val event: SharedFlow<CampaignNetworkEvent> = mutableSharedFlow

    /**
     * Returns the same shared flow, typed as a plain Flow.
     */
    fun getEvent(): Flow<CampaignNetworkEvent> = event

    fun processCampaign() {
        launch {
            try {
                // use closes the body after parsing. A null body, or a parse that gives null, ends
                // as an empty list through orEmpty below.
                val items = remoteDataSource.getCampaigns(affiliateInfo.campaignsUrl)?.use { itemsAdapter.fromJson(it.source()) }
                // Items whose campaign or campaign id is null are dropped by toCampaign returning
                // null.
                campaigns.value = items.orEmpty().mapNotNull { it.toCampaign() }
                // The whole list is emitted, even when it is empty.
                mutableSharedFlow.emit(CampaignNetworkEvent.CampaignEvent(campaigns.value))
            } catch (e: Exception) {
                // Any exception from the request or the parse is only logged; no event is sent,
                // and the stored list is unchanged.
                Timber.e("fetching campaigns $e")
            }
        }
    }

    /**
     * Emits the campaign whenever the current list holds that id, and emits nothing while it does
     * not. The flow never completes on its own.
     */
    fun getTrialCampaign(campaignId: String): Flow<Campaign> =
        campaigns.mapNotNull { list -> list.firstOrNull { it.id == campaignId } }

    fun initInAppMessaging(context: Context) {
        // Replaces the display component of Firebase In-App Messaging. For each message, the
        // campaign id is looked up in the current list, and the event is sent with a null campaign
        // when no id matches.
        FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(
            FirebaseInAppMessagingImpl(context) { campaignId, callbacks ->
                launch {
                    mutableSharedFlow.emit(
                        CampaignNetworkEvent.NotificationEvent(campaigns.value.firstOrNull { it.id == campaignId }, callbacks)
                    )
                }
            }
        )
    }

    /**
     * Returns null when the campaign or its id is missing. A missing type or name becomes an empty
     * string, and each bullet's icon is passed on as its enum name.
     */
    private fun RemoteCampaignItem.toCampaign() = campaign?.id?.let {
        Campaign(
            type = type?.name.orEmpty(),
            id = it,
            name = campaign.name.orEmpty(),
            primaryImageUrl = primaryImageURL,
            secondaryImageUrl = secondaryImageURL,
            primaryButtonTitle = primaryButton?.title,
            secondaryButtonTitle = secondaryButton?.title,
            primaryText = primaryText,
            secondaryText = secondaryText,
            bullets = bullets?.map { bullet -> Bullet(bullet.icon.name, bullet.text) },
            primaryButtonUrl = primaryButton?.url,
            secondaryButtonUrl = secondaryButton?.url,
            version = campaign.version,
            reportingId = campaign.reportingID
        )
    }
}
