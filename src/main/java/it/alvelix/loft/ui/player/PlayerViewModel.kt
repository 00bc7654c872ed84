package it.alvelix.loft.ui.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.exception.ApolloException
import it.alvelix.loft.VideoQuery
import it.alvelix.loft.fragment.MyVideo
import it.alvelix.loft.manager.GraphQL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

/**
 * Loads the video to play. null means it failed or does not exist.
 */
class PlayerViewModel : ViewModel() {

    var video = MutableLiveData<MyVideo?>()

    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    fun retrieveVideo(id: String) {
        // Runs on the main dispatcher because LiveData.value may only be set on the main thread.
        scope.async {
            try {
                val response = GraphQL.instance.client.query(VideoQuery(id)).execute()
                video.value = response.data?.show?.myVideo
            } catch (e: ApolloException) {
                video.value = null
            }
        }
    }
}
