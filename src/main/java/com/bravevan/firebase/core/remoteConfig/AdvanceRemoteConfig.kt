package com.bravevan.firebase.core.remoteConfig

import com.bravevan.command.chain.RequestChain
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.firebase.campaign.model.Promotions
import com.bravevan.firebase.core.prefs.Prefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import timber.log.Timber

/**
 * Remote config values: trial promotions (a JSON list under "promotions") and the force and
 * recommend update versions and messages. The configuration repository is taken lazily, since it
 * depends on this class through the Firebase commands.
 */
class AdvanceRemoteConfig(
    moshi: Moshi,
    private val prefs: Prefs,
    private val configurationRepository: Lazy<ConfigurationRepository>
) {
    /**
     * The default app's singleton, so every holder sees the same activated values.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Built once and reused for every fetch.
     */
    private val promotionsAdapter =
        moshi.adapter<List<Promotions>>(Types.newParameterizedType(List::class.java, Promotions::class.java))

    /**
     * Empty until the first successful fetch; a failed fetch keeps the previous list.
     */
    var promotions: List<Promotions> = emptyList()
        private set
    /**
     * Read on each access, so these follow the last activated config.
     */
    val forceVersion: String get() = remoteConfig.getString("force_version")
    val forceMessage: String get() = remoteConfig.getString("force_message")
    val recommendVersion: String get() = remoteConfig.getString("recommend_version")
    val recommendMessage: String get() = remoteConfig.getString("recommend_message")

    fun start(requestChain: RequestChain) {
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                // A blank value gives an empty list, and so does JSON null, since fromJson then
                // returns null.
                promotions = remoteConfig.getString("promotions").takeIf { it.isNotBlank() }
                    ?.let { promotionsAdapter.fromJson(it) }.orEmpty()
                // The list is assigned first, so the chain and anyone reading promotions see the
                // same values.
                requestChain.request(promotions)
                // The repository is first resolved here, after construction, so building the two
                // objects never needs the other.
                configurationRepository.value.broadcastEvent(NewsNetworkEvent.FirebaseUpdated)
            }.addOnFailureListener {
                Timber.e("Error fetching remote config $it")
            }
    }

    /**
     * A store purchase makes the user a subscriber, so Piano stops metering and showing the paywall.
     */
    fun disablePiano() {
        // Only the local flag is set; nothing is sent to the server.
        prefs.subscriptionStatus = true
    }
}
