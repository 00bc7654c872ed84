/*
 * Builds one shared Apollo GraphQL client that attaches the stored bearer token to HTTP requests
 * and announces 503 responses as a maintenance broadcast. At the GraphQL level it watches error
 * codes for 401. A request passes through the OkHttp interceptors in the order they were added.
 * Its response then flows back through AuthInterceptor, which logs out and ends the process on an
 * unauthorized code. Results are normalized into an in-memory cache keyed by
 * TvLoftCacheKeyGenerator, and UserDataManager supplies the token and clears that cache on logout.
 */
package it.alvelix.loft.manager

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.apollographql.apollo3.network.okHttpClient

import it.alvelix.loft.App
import it.alvelix.loft.config.AppConfig
import it.alvelix.loft.data.BroadcastAction

import java.time.Duration

import kotlin.system.exitProcess

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class GraphQL {

    var client: ApolloClient

    /**
     * Ten seconds, applied both to opening the connection and to the whole call, including reading
     * the body.
     */
    private val timeout = Duration.ofMillis(10000)

    init {
        // Holds up to 10 MiB of normalized records, each kept for 60000 ms.
        val memoryCacheFactory = MemoryCacheFactory(10 * 1024 * 1024, 60000)

        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(timeout)
            .callTimeout(timeout)
            .addInterceptor(AuthorizationInterceptor())
            .addInterceptor(ResponseCodeInterceptor())
            .build()

        client = ApolloClient.Builder()
            .serverUrl(AppConfig.SERVER_URL)
            .normalizedCache(memoryCacheFactory, TvLoftCacheKeyGenerator())
            .okHttpClient(okHttpClient)
            .addInterceptor(AuthInterceptor())
            .build()
    }

    private class ResponseCodeInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // The response is still returned unchanged, so callers see the 503 as an ordinary HTTP
            // error while listeners get the maintenance broadcast.
            if (response.code == 503) {
                val intent = Intent().apply {
                    action = BroadcastAction.SERVER_MAINTENANCE.value
                }
                LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent)
            }
            return response
        }
    }

    private class AuthorizationInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
            // Read again on every request, so a token saved by setToken applies from the next
            // call; with no stored token the request goes out without the header.
            UserDataManager.instance.getToken()?.let {
                request.addHeader("Authorization", "Bearer $it")
            }
            return chain.proceed(request.build())
        }
    }

    internal class AuthInterceptor : ApolloInterceptor {
        override fun <D : Operation.Data> intercept(
            request: ApolloRequest<D>,
            chain: ApolloInterceptorChain
        ): Flow<ApolloResponse<D>> {
            return chain.proceed(request).onEach { response ->
                response.errors?.forEach { error ->
                    error.extensions?.forEach {
                        // The code can arrive as a JSON string or a number, so both the text "401"
                        // and the integer 401 are matched.
                        if (it.key == "code") {
                            // An unauthorized error logs the user out and terminates the app
                            if (it.value == "401" || it.value == 401) {
                                UserDataManager.instance.logout()
                                exitProcess(0)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Holder is initialized only on first access to instance, so the client and its cache are
         * built once, lazily.
         */
        val instance: GraphQL by lazy { Holder.instance }
    }

    private object Holder {
        val instance = GraphQL()
    }
}
