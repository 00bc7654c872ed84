/*
 * Loads the smart-TV home page through the shared GraphQL client and publishes the outcome through
 * the page LiveData. Each call to retrieveHome first posts LOADING, then either DATA with the page
 * or ERROR with a kind. The coroutine scope runs on the main dispatcher, and onCleared cancels it.
 */
package it.alvelix.loft.tv.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.apollographql.apollo3.exception.ApolloException

import it.alvelix.loft.TvPageQuery
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.type.PagePlatformEnum
import it.alvelix.loft.type.PageSectionEnum
import it.alvelix.loft.ui.main.ModelData
import it.alvelix.loft.ui.main.ModelDataError
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

class MainTvViewModel : ViewModel() {
  var page: MutableLiveData<ModelData<TvPageQuery.Page>> = MutableLiveData()
  /**
   * The Main dispatcher lets page.value be assigned directly, since LiveData.setValue must run on
   * the main thread. SupervisorJob keeps one failed child from cancelling the scope.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  /**
   * Cancelling the scope stops a query still in flight, so it cannot write to page after the view
   * model is cleared.
   */
  override fun onCleared() {
    scope.cancel()
    super.onCleared()
  }

  fun retrieveHome() {
    scope.async {
      page.value = ModelData(ModelDataState.LOADING, null, null)

      try {
        val response = GraphQL.instance.client.query(
          TvPageQuery(
            PagePlatformEnum.SMARTTV,
            PageSectionEnum.HOME
          )
        ).execute()

        val data = response.data
        val resPage = data?.page

        // A response with null data or a null page, for example one holding only GraphQL errors,
        // becomes a GENERIC error that keeps the response.
        if (resPage != null) {
          page.value = ModelData(ModelDataState.DATA, resPage, null)
        } else {
          page.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.GENERIC, response))
        }
      } catch (error: ApolloException) {
        page.value = ModelData(ModelDataState.ERROR, null, ModelDataError(ModelDataErrorType.OFFLINE, null))
      }
    }
  }

  fun clear() {}
}
