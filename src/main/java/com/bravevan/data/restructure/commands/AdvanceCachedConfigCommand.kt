/*
 * Maps a fetched ConfigurationWrapper onto the cache, replacing all cached configuration. Only the
 * audit's updated value, the offer, the promotion and the product list are kept.
 */
package com.bravevan.data.restructure.commands

import com.bravevan.cache.database.entities.configuration.ConfigurationEntity
import com.bravevan.cache.datasource.configuration.LocalConfigurationDataSource
import com.bravevan.data.restructure.remote.response.configuration.ConfigurationWrapper

/**
 * Stores a fetched configuration in place of the cached one.
 */
class AdvanceCachedConfigCommand(private val localDataSource: LocalConfigurationDataSource) {
    /**
     * A missing remoteAudit stores a null updated value, and each entry of products becomes one
     * product-to-term row.
     */
    suspend fun execute(configuration: ConfigurationWrapper) = with(configuration) {
        localDataSource.save(ConfigurationEntity(remoteAudit?.updated), offer, promotion, products)
    }
}
