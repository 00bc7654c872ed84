/*
 * Fetches one show or one series through the shared GraphQL client and publishes the outcome as
 * ModelData on LiveData for the screen to observe. detailType and detailId must be set before
 * retrieveDetail is called; the type picks the query, and the id is passed to it. The work runs on
 * a Main-dispatcher scope, so LiveData.value can be set directly after the suspending execute call
 * returns. A successful load also sends one select_content analytics event per view model, and
 * onCleared cancels the scope so no in-flight request writes back afterwards.
 */
package it.alvelix.loft.ui.main.fragment.detail

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException

import it.alvelix.loft.SeriesQuery
import it.alvelix.loft.ShowQuery
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.fragment.MySeries
import it.alvelix.loft.fragment.MyShow
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.ui.main.ModelData
import it.alvelix.loft.ui.main.ModelDataError
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

class DetailViewModel : ViewModel() {

    var show = MutableLiveData<ModelData<MyShow>>()
    var series = MutableLiveData<ModelData<MySeries>>()
    var detailType: DetailType? = null
    var detailId: String? = null
    var currentProfile: String? = null
    /**
     * Shared by both branches, so only the first successful load of either kind sends the event;
     * later reloads skip it.
     */
    var analyticsSelectContentSended = false

    /**
     * SupervisorJob lets one failed child coroutine leave the scope usable for later calls to
     * retrieveDetail.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Each call starts a new coroutine without cancelling earlier ones, so overlapping calls each
     * write their own result, and the last one to finish wins.
     */
    fun retrieveDetail() {
        when (this.detailType) {
            DetailType.SHOW -> {
                scope.async {
                    // Only the show branch posts LOADING first; the series branch posts only DATA
                    // or ERROR.
                    show.value = ModelData(state = ModelDataState.LOADING, data = null, error = null)

                    try {
                        // A null detailId throws here inside the coroutine; that is not an
                        // ApolloException, so no ERROR state is posted.
                        val response: ApolloResponse<ShowQuery.Data> = GraphQL.instance.client.query(ShowQuery(this@DetailViewModel.detailId!!)).execute()
                        val result: MyShow? = response.data?.show?.myShow

                        if (result != null) {
                            if (!this@DetailViewModel.analyticsSelectContentSended) {
                                this@DetailViewModel.analyticsSelectContentSended = true

                                val bundle = Bundle()
                                bundle.putString("item_id", result.id)
                                bundle.putString("content_type", "single_content")

                                AnalyticsHelper.sendEvent("select_content", bundle)
                            }

                            show.value = ModelData(state = ModelDataState.DATA, data = result, error = null)
                        } else {
                            // A response without the show, for example one that carries only
                            // GraphQL errors, becomes GENERIC and keeps the whole response for the
                            // observer.
                            val error = ModelDataError(errorType = ModelDataErrorType.GENERIC, data = response)
                            show.value = ModelData(state = ModelDataState.ERROR, data = null, error = error)
                        }
                    } catch (e: ApolloException) {
                        // Any ApolloException thrown by execute is reported as OFFLINE, with no
                        // payload.
                        val error = ModelDataError(errorType = ModelDataErrorType.OFFLINE, data = null)
                        show.value = ModelData(state = ModelDataState.ERROR, data = null, error = error)
                    }
                }
            }
            DetailType.SERIES -> {
                scope.async {
                    try {
                        // Mirrors the show branch but reads data.series.mySeries and tags the
                        // analytics event as series.
                        val response: ApolloResponse<SeriesQuery.Data> = GraphQL.instance.client.query(SeriesQuery(detailId!!)).execute()
                        val result: MySeries? = response.data?.series?.mySeries

                        if (result != null) {
                            if (!this@DetailViewModel.analyticsSelectContentSended) {
                                this@DetailViewModel.analyticsSelectContentSended = true

                                val bundle = Bundle()
                                bundle.putString("item_id", result.id)
                                bundle.putString("content_type", "series")

                                AnalyticsHelper.sendEvent("select_content", bundle)
                            }

                            series.value = ModelData(state = ModelDataState.DATA, data = result, error = null)
                        } else {
                            val error = ModelDataError(errorType = ModelDataErrorType.GENERIC, data = response)
                            series.value = ModelData(state = ModelDataState.ERROR, data = null, error = error)
                        }
                    } catch (e: ApolloException) {
                        val error = ModelDataError(errorType = ModelDataErrorType.OFFLINE, data = null)
                        series.value = ModelData(state = ModelDataState.ERROR, data = null, error = error)
                    }
                }
            }
            else -> {
                // no detail type set: nothing to load
            }
        }
    }

    /**
     * Cancelling before super.onCleared stops pending queries, so they cannot set values on
     * LiveData that no screen observes any more.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
