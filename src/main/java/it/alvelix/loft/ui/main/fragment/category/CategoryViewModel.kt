/*
 * Loads one category over GraphQL and publishes its progress as LiveData of ModelData, in either a
 * regular or a TV form. A caller sets categoryId, then calls retrieveCategory or
 * retrieveTvCategory. Each call starts a coroutine on the main dispatcher that posts LOADING, runs
 * the query, and then posts DATA or ERROR. The shared scope is cancelled in onCleared, which stops
 * any request still running when the ViewModel is discarded.
 */
package it.alvelix.loft.ui.main.fragment.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.exception.ApolloException
import it.alvelix.loft.CategoryQuery
import it.alvelix.loft.TvCategoryQuery
import it.alvelix.loft.fragment.MyCategory
import it.alvelix.loft.fragment.MyTvCategory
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

class CategoryViewModel : ViewModel() {

    var categoryId: String? = null
    var uid: String? = null
    var category = MutableLiveData<ModelData<MyCategory>>()
    var tvCategory = MutableLiveData<ModelData<MyTvCategory>>()

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others, and the main dispatcher
     * lets the coroutines assign LiveData.value directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    fun retrieveCategory() {

        scope.async {

            category.value = ModelData(ModelDataState.LOADING, null, null)

            try {

                // categoryId must be set before this call; if it is null, this line throws instead
                // of posting an error state.
                val response = GraphQL.instance.client.query(CategoryQuery(categoryId!!)).execute()

                val category: MyCategory? = response.data?.category?.myCategory

                if (category != null) {

                    this@CategoryViewModel.category.value = ModelData(ModelDataState.DATA, category, null)

                } else {

                    // A response with no category in its data becomes a GENERIC error, and the
                    // response is kept so its errors can be inspected.
                    val error = ModelDataError(ModelDataErrorType.GENERIC, response)
                    this@CategoryViewModel.category.value = ModelData(ModelDataState.ERROR, null, error)
                }

            } catch (e: ApolloException) {

                // Every ApolloException, network failures included, is reported as OFFLINE with no
                // response attached.
                val error = ModelDataError(ModelDataErrorType.OFFLINE, null)
                this@CategoryViewModel.category.value = ModelData(ModelDataState.ERROR, null, error)
            }
        }
    }

    fun retrieveTvCategory() {

        scope.async {

            tvCategory.value = ModelData(ModelDataState.LOADING, null, null)

            try {

                val response = GraphQL.instance.client.query(TvCategoryQuery(categoryId!!)).execute()

                val category: MyTvCategory? = response.data?.category?.myTvCategory

                if (category != null) {

                    tvCategory.value = ModelData(ModelDataState.DATA, category, null)

                } else {

                    val error = ModelDataError(ModelDataErrorType.GENERIC, response)
                    tvCategory.value = ModelData(ModelDataState.ERROR, null, error)
                }

            } catch (e: ApolloException) {

                val error = ModelDataError(ModelDataErrorType.OFFLINE, null)
                tvCategory.value = ModelData(ModelDataState.ERROR, null, error)
            }
        }
    }
}
