/*
 * Provides the network layer's Koin singletons: one Moshi, one OkHttp client, one Retrofit built
 * from both, the Retrofit service proxies and a ResourceHandler. Retrofit gets the client and
 * Moshi through get(), which Koin resolves by type when the Retrofit singleton is first requested,
 * so the order of definitions here does not matter. Every request made through that Retrofit
 * passes the client's interceptor. The interceptor adds a Referer header and can send the call to
 * another server.
 */
package com.bravevan.data.restructure.di

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.datasource.categories.RemoteCategoriesDataSource
import com.bravevan.data.restructure.datasource.configuration.RemoteConfigurationDataSource
import com.bravevan.data.restructure.datasource.feeds.RemoteFeedsDataSource
import com.bravevan.data.restructure.datasource.notification.RemoteNotificationDataSource
import com.bravevan.data.restructure.datasource.readitlater.RemoteReadItLaterDataSource
import com.bravevan.data.restructure.datasource.search.RemoteSearchDataSource
import com.bravevan.data.restructure.datasource.stories.RemoteStoriesDataSource
import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItemType
import com.bravevan.model.EmbedType
import com.bravevan.network.network.ResourceHandler
import com.bravevan.utils.annotations.NoReferer
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** When this system property holds a server URL, every request goes to that server instead. */
const val SERVER_PROPERTY = "newsapp.server"

val networkModule = module {
    // The two enum adapters make an unknown JSON value read as UNKNOWN instead of failing the
    // parse, and nullSafe lets a JSON null stay null. Adapters added earlier take precedence in
    // Moshi, so these win over KotlinJsonAdapterFactory for both enums.
    single {
        Moshi.Builder()
            .add(RemoteStoryItemType::class.java,
                EnumJsonAdapter.create(RemoteStoryItemType::class.java).withUnknownFallback(RemoteStoryItemType.UNKNOWN).nullSafe())
            .add(EmbedType::class.java, EnumJsonAdapter.create(EmbedType::class.java).withUnknownFallback(EmbedType.UNKNOWN).nullSafe())
            .add(KotlinJsonAdapterFactory())
            .build()
    }
    single {
        val referer = "https://www.${get<AffiliateInfo>().affiliateName}/"
        OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().apply {
                // Retrofit tags each request it makes with its Invocation. Because the test is "!=
                // true", the header is also added when the tag or method is missing, so only a
                // Retrofit method annotated NoReferer skips it.
                if (request.tag(Invocation::class.java)?.method()?.isAnnotationPresent(NoReferer::class.java) != true) {
                    header("Referer", referer)
                }
                // The property is read on every request, so setting it at runtime affects the next
                // call. Only the scheme, host and port are swapped; path and query are kept. A
                // value toHttpUrl cannot parse throws, and the call fails.
                System.getProperty(SERVER_PROPERTY)?.toHttpUrl()?.let {
                    url(request.url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build())
                }
            }.build())
        }.build()
    }
    single {
        // Both get() calls resolve the singletons above, so every service shares the one client,
        // its interceptor and the enum fallbacks.
        Retrofit.Builder()
            .baseUrl("https://feeds.newsapp.example/")
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
    }
    // Each service interface becomes one Retrofit proxy, created on first request and then shared
    // as a singleton.
    single { get<Retrofit>().create(RemoteStoriesDataSource::class.java) }
    single { get<Retrofit>().create(RemoteFeedsDataSource::class.java) }
    single { get<Retrofit>().create(RemoteCategoriesDataSource::class.java) }
    single { get<Retrofit>().create(RemoteConfigurationDataSource::class.java) }
    single { get<Retrofit>().create(RemoteReadItLaterDataSource::class.java) }
    single { get<Retrofit>().create(RemoteSearchDataSource::class.java) }
    single { get<Retrofit>().create(RemoteNotificationDataSource::class.java) }
    // Registered once so every repository receives the same ResourceHandler instance.
    single { ResourceHandler() }
}
