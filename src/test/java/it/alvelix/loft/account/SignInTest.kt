/*
 * Covers the sign-in callback, logout, and the forced logout that a 401 answer triggers, each
 * against its own backend server. Sign-in goes through Steps.signIn or Steps.callback, which
 * deliver the redirect to MainActivity. Results are read from the stored token and profile id, the
 * view model and the server. The last test catches the process exit with a security manager so the
 * JVM survives it.
 */
package it.alvelix.loft.account

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.api.CacheHeaders
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import it.alvelix.loft.MeQuery
import it.alvelix.loft.R
import it.alvelix.loft.account.Steps.click
import it.alvelix.loft.account.Steps.model
import it.alvelix.loft.account.Steps.shown
import it.alvelix.loft.account.Steps.text
import it.alvelix.loft.account.Steps.until
import it.alvelix.loft.download.DownloadVideoManager
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.TvLoftCacheKey
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.ui.main.fragment.AccountFragment
import it.alvelix.loft.ui.main.fragment.ProfilesFragment
import java.io.File
import java.security.Permission
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendServer

/** Sign-in through the Custom Tab's callback, logout from Account, forced logout on a 401. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE)
class SignInTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = Launch.backend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun signInFromTheMenuStoresTheTokenAndTheMenuShowsTheUser() {
        val activity = Steps.start()
        Steps.signIn(activity, "code-luca")

        // The stored token is sent straight to the server, which must resolve it to user-luca.
        val me = Steps.ask(backend.url(), "{ me { id } }", Steps.token())
        assertEquals("user-luca", me["data"].asJsonObject["me"].asJsonObject["id"].asString)
        // One profile: it is taken without asking, and the home is loaded again
        assertTrue(until { model(activity).profile.value?.id == "prof-luca" })
        assertEquals("prof-luca", Steps.profileId())
        assertNull(Steps.sheet<ProfilesFragment>(activity))
        assertEquals(ModelDataState.DATA, model(activity).page.value?.state)

        val menu = Steps.openMenu(activity)
        assertEquals("Luca", text(menu, R.id.profile_name))
        assertTrue(shown(menu, R.id.action_account))
        assertFalse(shown(menu, R.id.action_login))
    }

    @Test
    fun aCodeTheStandInRefusesLeavesTheUserSignedOutWithTheAppsMessage() {
        val activity = Steps.start()
        click(Steps.openMenu(activity), R.id.action_login)
        // This callback carries the opened page's state but a code the server refuses.
        Steps.callback(activity, Steps.opened(), "auth_token=not-a-code")

        assertTrue(until { Steps.toast() != null })
        assertEquals(activity.getString(R.string.GENERIC_ERROR), Steps.toast())
        assertNull(Steps.token())
        assertFalse(shown(Steps.openMenu(activity), R.id.action_account))
    }

    /** Another app's link to the callback, without the state the sign-in page was opened with, signs nobody in. */
    @Test
    fun aCallbackWithoutTheSignInPagesStateIsRefused() {
        val activity = Steps.start()
        click(Steps.openMenu(activity), R.id.action_login)
        val page = Steps.opened()
        // A null page means no state parameter is appended, so this callback has none and no token
        // is stored.
        Steps.callback(activity, null, "auth_token=code-luca")
        Launch.settle()
        assertNull(Steps.token())
        // The same code with the page's state is accepted.
        Steps.callback(activity, page, "auth_token=code-luca")
        // Settles, so that no request with the new token is left for the next test's stand-in
        Launch.settle()
        assertTrue(Steps.token() != null)
    }

    @Test
    fun logoutFromAccountClearsTheUserAndReloadsTheHomeAsAGuest() {
        val activity = Steps.start()
        Steps.signIn(activity, "code-luca")
        assertTrue(until { model(activity).profile.value != null })
        // A video kept for offline use
        File(Steps.app.filesDir, "video").mkdirs()
        File(Steps.app.filesDir, "video/sh-ponte.mp4").writeText("video")
        Steps.app.getSharedPreferences("USER_PREF", 0).edit().putString("PREF_DOWNLOAD_ITEMS", """[{"id":"sh-ponte"}]""").commit()

        click(Steps.openMenu(activity), R.id.action_account)
        assertTrue(until { Steps.sheet<AccountFragment>(activity)?.view != null })
        click(Steps.sheet<AccountFragment>(activity)!!, R.id.action_logout)
        Steps.confirm()

        // Logout opens a page whose path is /logout/ and clears the stored token and profile id.
        assertEquals("/logout/", Steps.opened()?.data?.path)
        assertNull(Steps.token())
        assertNull(Steps.profileId())
        assertTrue(DownloadVideoManager.instance.items.isEmpty())
        assertFalse(File(Steps.app.filesDir, "video").exists())
        assertTrue(until { model(activity).page.value?.state == ModelDataState.DATA })
        assertNull(model(activity).profile.value)
        // Reads the user's record from the Apollo normalized cache under the key built by
        // TvLoftCacheKey; null means logout removed it.
        val user = runBlocking {
            GraphQL.instance.client.apolloStore.accessCache {
                it.loadRecord(TvLoftCacheKey.getKey(TvLoftCacheKey.USER, "user-luca"), CacheHeaders.NONE)
            }
        }
        assertNull(user)
        assertTrue(shown(Steps.openMenu(activity), R.id.action_login))
    }

    @Test
    fun anAnswerWithCode401LogsOutAndEndsTheProcess() {
        // A token the stand-in no longer knows, with no screen open whose requests could end the test JVM later
        Steps.app
        UserDataManager.instance.setToken("expired-token")
        UserDataManager.instance.setProfileId("prof-luca")

        val exits = mutableListOf<Int>()
        // checkPermission is emptied so every other check passes. checkExit records the status and
        // throws, which turns the process exit into an exception instead of ending the JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}

            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }
        })
        // runCatching keeps the thrown exception as its result, and finally removes the security
        // manager whatever happens, so later tests run without it.
        val failure = try {
            runCatching { runBlocking { GraphQL.instance.client.query(MeQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute() } }
        } finally {
            System.setSecurityManager(null)
        }
        // The query failed with the SecurityException from checkExit, so the 401 led to an exit
        // attempt rather than an ordinary error.
        assertTrue(failure.exceptionOrNull().toString(), failure.exceptionOrNull() is SecurityException)
        // Exactly one exit was requested, with status 0, and the token and profile id are cleared.
        assertEquals(listOf(0), exits)
        assertNull(Steps.token())
        assertNull(Steps.profileId())
    }
}
