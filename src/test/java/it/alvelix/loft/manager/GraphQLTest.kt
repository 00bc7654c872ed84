/*
 * Checks the app's own GraphQL client against a BackendServer that is started before each test and
 * stopped after it. Each test begins with the application created and the normalized cache
 * emptied, so no record from another test can answer its queries. signIn runs the login mutation
 * with a social grant and gives back the token from the response, or null when the response
 * carries no data or no login. The tests cover how the search filter variable is written, how a
 * mutation's effect shows in the next network read and stays in the cache, and a refused code.
 */
package it.alvelix.loft.manager

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import it.alvelix.loft.AuthMutation
import it.alvelix.loft.PreferredAddMutation
import it.alvelix.loft.ProfileQuery
import it.alvelix.loft.SearchQuery
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.type.AddPreferenceInput
import it.alvelix.loft.type.AuthGrantTypeEnum
import it.alvelix.loft.type.AuthProviderEnum
import it.alvelix.loft.type.LoginInput
import it.alvelix.loft.type.PreferableTypeEnum
import it.alvelix.loft.type.SearchFilterInput
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.backend.BackendServer

/** The app's own client against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GraphQLTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = Launch.backend()
        // Asks for the lazily loaded application before GraphQL.instance is reached, so the
        // application exists first.
        RuntimeEnvironment.getApplication()
        // Without this, a profile normalized by an earlier test in the same process could answer a
        // query here and hide what the server returns.
        GraphQL.instance.client.apolloStore.clearAll()
    }

    @After
    fun stop() = backend.stop()

    /**
     * runBlocking lets the suspending execute() run from plain test code; the safe calls turn a
     * response without data or without login into null instead of throwing.
     */
    private fun signIn(code: String): String? = runBlocking {
        GraphQL.instance.client.mutation(AuthMutation(LoginInput(
            device_name = "test", grant_type = AuthGrantTypeEnum.SOCIAL,
            provider = Optional.present(AuthProviderEnum.ALVELIX), access_token = Optional.present(code)
        ))).execute().data?.login?.token
    }

    @Test
    fun variablesAreWrittenAsTheDocumentDeclaresThem() {
        val buffer = Buffer()
        // Writes the request body as it would be sent, into an in-memory buffer, without
        // contacting the backend.
        SearchQuery(SearchFilterInput(query = "valle")).composeJsonRequest(BufferedSinkJsonWriter(buffer))
        val request = buffer.readUtf8()
        // The object under filter must hold query alone, so no other field of SearchFilterInput is
        // written for this input; the request text is the failure message.
        assertTrue(request, request.contains("\"variables\":{\"filter\":{\"query\":\"valle\"}}"))
        // The document declares the variable as a non-null SearchFilterInput under the same name
        // the JSON uses.
        assertTrue(SearchQuery.OPERATION_DOCUMENT.contains("\$filter: SearchFilterInput!"))
    }

    @Test
    fun aMutationChangesWhatTheNextQueryReadsAndTheCacheKeepsIt() = runBlocking {
        // The !! fails the test at once if the backend refuses code-mario.
        UserDataManager.instance.setToken(signIn("code-mario")!!)
        val client = GraphQL.instance.client
        // Default fetch policy; the cache was cleared in start, so this first read has to come
        // from the network.
        val before = client.query(ProfileQuery("prof-giulia")).execute().data!!.profile!!.myProfile
        assertTrue(before.preferred_shows.orEmpty().none { it?.id == "sh-mare" })

        val added = client.mutation(PreferredAddMutation(AddPreferenceInput("prof-giulia", PreferableTypeEnum.SHOW, "sh-mare")))
            .execute().data?.addPreference
        assertEquals(true, added)

        // NetworkOnly skips the profile cached by the first read, so this sees what the mutation
        // changed on the server.
        val after = client.query(ProfileQuery("prof-giulia")).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            .data!!.profile!!.myProfile
        assertTrue(after.preferred_shows.orEmpty().any { it?.id == "sh-mare" })
        // The response went through the normalized cache: a cache-only read gives the same data
        val cached = client.query(ProfileQuery("prof-giulia")).fetchPolicy(FetchPolicy.CacheOnly).execute()
            .data!!.profile!!.myProfile
        // The generated data classes compare field by field, so the cache-only read must rebuild
        // the same profile.
        assertEquals(after, cached)
    }

    @Test
    fun aRefusedSignInCodeGivesNoToken() {
        // A code the backend does not accept yields a null token, not an exception.
        assertNull(signIn("not-a-code"))
    }
}
