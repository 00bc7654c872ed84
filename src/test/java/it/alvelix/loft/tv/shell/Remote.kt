package it.alvelix.loft.tv.shell

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.apolloStore
import it.alvelix.loft.AuthCodeMutation
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.type.VerifyAuthCodeInput
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user with a remote in front of the TV app, and what the tests read back. */
object Remote {
    val app get() = RuntimeEnvironment.getApplication()

    /** The TV app from the launcher, as Android TV starts it, with an empty Apollo cache (the client outlives a test). */
    fun start(): Activity {
        Launch.television()
        RuntimeEnvironment.getApplication()
        GraphQL.instance.client.apolloStore.clearAll()
        return Launch.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
    }

    /**
     * Presses each key on the remote: Android gives input focus to the top window, which gets the key down and up
     * (its ViewRootImpl hands them to the activity's dispatchKeyEvent and moves focus for unhandled D-pad keys).
     * Returns the activity on screen once it settles.
     */
    fun press(activity: Activity, vararg codes: Int): Activity {
        var current = activity
        for (code in codes) {
            Launch.key(current, code)
            current = Launch.settle(Duration.ofSeconds(15))
        }
        return current
    }

    /** Runs the main looper and real time until [done] holds or [limit] ms pass. */
    fun until(limit: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + limit
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** The view with focus in the top window. */
    fun focused(activity: Activity): View? = Launch.roots(activity).last().findFocus()

    /** Moves with [code] until the view [id] has focus (at most [limit] presses). */
    fun moveTo(activity: Activity, code: Int, id: Int, limit: Int = 10) {
        repeat(limit) { if (focused(activity)?.id != id) press(activity, code) }
        assertEquals(name(id), focused(activity)?.id?.let { name(it) })
    }

    /** Moves with each of [codes] in turn (up to 8 presses each) until [target] has focus, then presses OK. */
    fun choose(activity: Activity, target: View, vararg codes: Int): Activity {
        for (code in codes) repeat(8) { if (focused(activity) !== target) press(activity, code) }
        assertTrue("focus on ${focused(activity)}", focused(activity) === target)
        return press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** The dialog button [id] (android.R.id.button1 is the positive one), chosen with LEFT/RIGHT and OK. */
    fun answer(activity: Activity, id: Int): Activity =
        choose(activity, Launch.roots(activity).last().findViewById(id), KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT)

    /** The avatar of the profile named [name] on the profiles screen. */
    fun avatar(activity: MainTvActivity, name: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.rv)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.profile_name).text == name }.findViewById(R.id.profile_container)
    }

    fun nav(activity: MainTvActivity) = activity.findNavController(R.id.nav_host_fragment_activity_main)

    /** The screen shown in MainTvActivity's nav host. */
    fun screen(activity: MainTvActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments[0]

    /** LEFT from the content opens the menu; UP/DOWN to [item]; OK opens it. */
    fun menu(activity: MainTvActivity, item: Int) {
        // With nothing focused the first LEFT only puts focus on the screen
        repeat(6) { if (!activity.binding!!.menuOverlay.isShown) press(activity, KeyEvent.KEYCODE_DPAD_LEFT) }
        assertTrue(activity.binding!!.menuOverlay.isShown)
        val items = listOf(R.id.menu_login, R.id.menu_profile, R.id.menu_search, R.id.menu_home, R.id.menu_categories,
            R.id.menu_preferred, R.id.menu_liked, R.id.menu_purchased, R.id.menu_settings)
        val from = items.indexOf(focused(activity)?.id)
        moveTo(activity, if (items.indexOf(item) < from) KeyEvent.KEYCODE_DPAD_UP else KeyEvent.KEYCODE_DPAD_DOWN, item)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** Menu → Login, then the phone of the user with [token] confirms the code on screen; until the TV holds a token. */
    fun signIn(activity: MainTvActivity, token: String) {
        menu(activity, R.id.menu_login)
        val code = activity.findViewById<TextView>(R.id.code)
        assertTrue(until { code.isShown && code.text.isNotBlank() })
        assertTrue(confirm(code.text.toString(), token))
        assertTrue(until(20000) { token() != null })
        Launch.settle()
    }

    /** A signed-in phone sends the app's own AuthCodeMutation for the code the TV shows. */
    fun confirm(publicCode: String, token: String): Boolean = runBlocking {
        ApolloClient.Builder().serverUrl(System.getProperty("loft.server.url")!!).addHttpHeader("Authorization", "Bearer $token")
            .build().use { phone ->
                phone.mutation(AuthCodeMutation(VerifyAuthCodeInput(Optional.present(publicCode)))).execute()
                    .data?.verifyAuthCode?.verified == true
            }
    }

    fun token(): String? = app.getSharedPreferences("userPref", 0).getString("accessTokenV4", null)

    fun profileId(): String? = app.getSharedPreferences("userPref", 0).getString("profileID", null)

    fun texts(activity: Activity) = Launch.texts(activity).map { it.substringAfter(": ") }

    fun name(id: Int): String = app.resources.getResourceEntryName(id)
}
