/*
 * Loads what the user can buy for a show, or only subscription products when no show is given, and
 * publishes it as a list of PurchaseData groups through LiveData. retrieveSku starts a coroutine
 * on the main dispatcher that runs a network-only GraphQL query, stores the user id, sends a
 * one-time select_play analytics event, and builds groups for show, season, series and
 * subscriptions. skuResponse and uid are filled in as side results of the query. onCleared cancels
 * the scope so a pending query cannot post after the view model is gone.
 */
package it.alvelix.loft.ui.main.fragment.purchase

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.alvelix.loft.SkusQuery
import it.alvelix.loft.SubscriptionSkusQuery
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.data.AnalyticsPlayReasonType
import it.alvelix.loft.data.AnalyticsPlayType
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.type.ContentVisibilityEnum
import it.alvelix.loft.type.StoreEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

class PurchaseViewModel : ViewModel() {
    /**
     * Receives the grouped list after each retrieveSku call, or null when the query throws an
     * ApolloException, so observers must handle null as well as an empty list.
     */
    var skus = MutableLiveData<List<PurchaseData>>()

    var currentPurchase: PurchaseCellItemData? = null

    var skuResponse: SkusQuery.Show? = null

    /**
     * Keeps the select_play event to at most one send per view model, even if retrieveSku runs
     * more than once.
     */
    var analyticsSelectPlaySended: Boolean = false

    var uid: String? = null

    /**
     * The SupervisorJob stops one failed child from cancelling the scope, and the Main dispatcher
     * lets skus.value be assigned directly, since LiveData requires setValue on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun retrieveSku(showId: String?) {

            scope.async {
                val skusList = ArrayList<PurchaseData>()

                try {
                    if (showId != null) {
                        // NetworkOnly skips the normalized cache, so skus and visibility come from
                        // the server on every call.
                        val response = GraphQL.instance.client.query(SkusQuery(showId, StoreEnum.GOOGLEPLAY)).fetchPolicy(FetchPolicy.NetworkOnly).execute()

                        // Set when the show, its season or its series can be unlocked by a subscription
                        var hasS = false

                        response.data?.me?.id?.let {
                            uid = it
                        }

                        // Groups are appended in the order show, season, series, subscriptions,
                        // and a group is kept only if it holds at least one sku. For example, a
                        // PAIDORSUBSCRIPTION show with two skus whose season is SUBSCRIPTION only
                        // yields the show group, plus a subscription group if subscription skus
                        // come back.
                        response.data?.show?.let { query ->

                            if (!analyticsSelectPlaySended) {
                                analyticsSelectPlaySended = true
                                AnalyticsHelper.sendEvent("select_play", Bundle().apply {
                                    putString("item_id", query.id)
                                    putString("content_type", AnalyticsPlayType.type(query.content_type))
                                    putBoolean("can_view", false)
                                    putString("reason", AnalyticsPlayReasonType.reason(query.content_availability_error))
                                })
                            }

                            // Stored even when the show ends up with no purchasable skus.
                            skuResponse = query

                            val showSkus = PurchaseData(PurchaseType.SHOW, query.id, query.title ?: "", arrayListOf())

                            // Direct skus count only for PAID or PAIDORSUBSCRIPTION; null entries
                            // and entries without mySku are skipped.
                            if (query.content_visibility === ContentVisibilityEnum.PAID || query.content_visibility === ContentVisibilityEnum.PAIDORSUBSCRIPTION) {
                                query.skus?.forEach {
                                    it?.mySku?.let{ sku ->
                                        showSkus.skus.add(sku)
                                    }
                                }
                            }

                            // Both SUBSCRIPTION and PAIDORSUBSCRIPTION open the subscription path
                            // checked after the show tree is walked.
                            if (query.content_visibility === ContentVisibilityEnum.SUBSCRIPTION || query.content_visibility === ContentVisibilityEnum.PAIDORSUBSCRIPTION) {
                                hasS = true
                            }

                            if (showSkus.skus.isNotEmpty()) {
                                skusList.add(showSkus)
                            }

                            // The season goes through the same visibility checks as the show and
                            // is only reached when the show itself is present.
                            query.season?.let { season ->
                                val seasonPurchase = PurchaseData(PurchaseType.SEASON, season.id, season.title
                                        ?: "", arrayListOf())

                                if (season.content_visibility === ContentVisibilityEnum.PAID || season.content_visibility === ContentVisibilityEnum.PAIDORSUBSCRIPTION) {
                                    season.skus?.forEach {
                                        it?.mySku?.let{ sku ->
                                            seasonPurchase.skus.add(sku)
                                        }
                                    }
                                }

                                if (seasonPurchase.skus.isNotEmpty()) {
                                    skusList.add(seasonPurchase)
                                }

                                if (season.content_visibility === ContentVisibilityEnum.SUBSCRIPTION || season.content_visibility === ContentVisibilityEnum.PAIDORSUBSCRIPTION) {
                                    hasS = true
                                }

                                // The series is read only through the season, so a show without a
                                // season never contributes a series group.
                                season.series?.let { series ->

                                    val seriesPurchase = PurchaseData(PurchaseType.SERIES, series.id, series.title
                                            ?: "", arrayListOf())

                                    if (series.content_visibility === ContentVisibilityEnum.PAID || series.content_visibility === ContentVisibilityEnum.PAIDORSUBSCRIPTION) {
                                        series.skus?.forEach {
                                            it?.mySku?.let{ sku ->
                                                seriesPurchase.skus.add(sku)
                                            }
                                        }
                                    }

                                    if (series.content_visibility === ContentVisibilityEnum.SUBSCRIPTION || series.content_visibility === ContentVisibilityEnum.PAIDORSUBSCRIPTION) {
                                        hasS = true
                                    }

                                    if (seriesPurchase.skus.isNotEmpty()) {
                                        skusList.add(seriesPurchase)
                                    }
                                }
                            }
                        }

                        // Subscription skus are shown only if the show, season or series allows
                        // subscription; otherwise any returned subscription skus are dropped.
                        response.data?.subscriptionSkus?.let { subscriptionSkusQueries ->
                            if(hasS) {
                                // A null type and id with an empty title mark this group as
                                // subscriptions rather than content.
                                val subscriptionsPurchase = PurchaseData(null, null, "", arrayListOf())

                                subscriptionSkusQueries.forEach { sub ->
                                    sub?.mySku?.let{ sku ->
                                        subscriptionsPurchase.skus.add(sku)
                                    }
                                }

                                if (subscriptionsPurchase.skus.isNotEmpty()) {
                                    skusList.add(subscriptionsPurchase)
                                }
                            }
                        }
                    } else {
                        // Without a showId only subscription products are fetched, and they are
                        // offered with no visibility check.
                        val response = GraphQL.instance.client.query(SubscriptionSkusQuery(StoreEnum.GOOGLEPLAY)).fetchPolicy(FetchPolicy.NetworkOnly).execute()

                        response.data?.me?.id?.let {
                            uid = it
                        }

                        if (!analyticsSelectPlaySended) {
                            analyticsSelectPlaySended = true
                            AnalyticsHelper.sendEvent("select_play", Bundle().apply {
                                // The casts pick the String overload of putString, so the event is
                                // sent with empty item and content fields.
                                putString("item_id", null as String?)
                                putString("content_type", null as String?)
                                putBoolean("can_view", false)
                                putString("reason", null as String?)
                            })
                        }

                        response.data?.subscriptionSkus?.let { subscriptionSkusQueries ->

                            val subscriptionsPurchase = PurchaseData(null, null, "", arrayListOf())

                            subscriptionSkusQueries.forEach { sub ->
                                sub?.mySku?.let{ sku ->
                                    subscriptionsPurchase.skus.add(sku)
                                }
                            }

                            if (subscriptionsPurchase.skus.isNotEmpty()) {
                                skusList.add(subscriptionsPurchase)
                            }
                        }
                    }

                    // Assigned even when the list is empty, for example when response.data is null
                    // or nothing is purchasable.
                    skus.value = skusList
                } catch (e: ApolloException) {
                    // Null tells observers the request failed, as distinct from a successful empty
                    // result.
                    skus.value = null
                }
            }
    }

    override fun onCleared() {
        // Cancelling first stops any running query from setting skus once the view model has been
        // cleared.
        scope.cancel()
        super.onCleared()
    }
}
