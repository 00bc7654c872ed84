/*
 * Runs a GraphQL search for a filter and publishes its progress through the searchResult LiveData:
 * LOADING, then either DATA with the non-null hits or ERROR. Each call cancels the previous job
 * before starting a new one, and onCleared cancels any pending job. A successful search also sends
 * an analytics event with the term, the optional category and the visibility type.
 */
package it.alvelix.loft.ui.main.fragment.search

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.apollographql.apollo3.exception.ApolloException

import it.alvelix.loft.SearchQuery
import it.alvelix.loft.data.AnalyticsContentVisibilityType
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.type.SearchFilterInput
import it.alvelix.loft.ui.main.ModelData
import it.alvelix.loft.ui.main.ModelDataError
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class SearchViewModel : ViewModel() {

    /**
     * Holds null until the first search starts.
     */
    var searchResult : MutableLiveData<ModelData<List<SearchQuery.Search>>> = MutableLiveData()

    private var searchJob: Job? = null

    fun search(filter: SearchFilterInput) {
        searchJob?.cancel()
        // Runs on the main dispatcher so that LiveData.value can be set directly. The scope is
        // standalone rather than viewModelScope, so cancellation is manual.
        searchJob = CoroutineScope(Dispatchers.Main).async {
            searchResult.value = ModelData(ModelDataState.LOADING, null, null)
            try {
                val request = GraphQL.instance.client.query(SearchQuery(filter))
                val response = request.execute()
                val data = response.data
                // This local shadows the LiveData property, hence the qualified
                // this@SearchViewModel writes below.
                val searchResult = data?.search
                // A null data or a null search list is reported as a GENERIC error that carries
                // the raw response.
                if (data != null && searchResult != null) {
                    val bundle = Bundle()
                    bundle.putString("search_term", filter.query)

                    // The category is an optional input. When it is absent, the key is left out of
                    // the bundle.
                    val category = filter.category.getOrNull()
                    if (category != null) {
                        bundle.putString("search_category_id", category)
                    }

                    bundle.putString(
                        "search_type",
                        AnalyticsContentVisibilityType.type(filter.type.getOrNull())
                    )

                    AnalyticsHelper.sendEvent("search", bundle)

                    // Null entries are dropped from the list.
                    this@SearchViewModel.searchResult.value =
                        ModelData(ModelDataState.DATA, searchResult.filterNotNull(), null)
                } else {
                    this@SearchViewModel.searchResult.value =
                        ModelData(
                            ModelDataState.ERROR,
                            null,
                            ModelDataError(ModelDataErrorType.GENERIC, response)
                        )
                }
            } catch (apolloException: ApolloException) {
                // Any ApolloException thrown by the request is reported as OFFLINE, with no
                // response attached.
                this@SearchViewModel.searchResult.value =
                    ModelData(
                        ModelDataState.ERROR,
                        null,
                        ModelDataError(ModelDataErrorType.OFFLINE, null)
                    )
            }
        }
    }

    override fun onCleared() {
        // Required because the job's scope is not tied to this ViewModel.
        searchJob?.cancel()
        super.onCleared()
    }

}
