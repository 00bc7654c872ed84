package it.alvelix.loft.account

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.fragment.MenuFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A user's steps on the phone app and what the tests read back: screens, stored values, the stand-in. */
object Steps {
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper and real time (network, background work) until [done] holds or [limit] ms pass. */
    fun until(limit: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + limit
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    fun settle(ms: Long = 1500) {
        until(ms) { false }
    }

    fun start() = Launch.start(Intent.CATEGORY_LAUNCHER) as MainActivity

    fun token(): String? = app.getSharedPreferences("userPref", 0).getString("accessTokenV4", null)

    fun profileId(): String? = app.getSharedPreferences("userPref", 0).getString("profileID", null)

    fun model(activity: MainActivity) = ViewModelProvider(activity)[MainViewModel::class.java]

    /** The intent the app asked the system to open last (a Custom Tab, a browser link). */
    fun opened(): Intent? {
        var last: Intent? = null
        while (true) last = shadowOf(app).nextStartedActivity ?: return last
    }

    /**
     * The sign-in [page] redirects back to the app with the state it was opened with: the system delivers the
     * callback to MainActivity.
     */
    fun callback(activity: MainActivity, page: Intent?, query: String) {
        val state = page?.data?.getQueryParameter("state")?.let { "&state=$it" } ?: ""
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("it.alvelix.loft://auth/callback?$query$state"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
    }

    fun openMenu(activity: MainActivity): MenuFragment {
        shadowOf(activity).clickMenuItem(R.id.menu_user)
        assertTrue(until { sheet<MenuFragment>(activity)?.view != null })
        return sheet(activity)!!
    }

    /** Menu → Login, the Custom Tab's callback with [code], until me is loaded. */
    fun signIn(activity: MainActivity, code: String) {
        click(openMenu(activity), R.id.action_login)
        val tab = opened()!!
        assertEquals("shop.example", tab.data?.host)
        assertEquals("it.alvelix.loft://auth/callback", tab.data?.getQueryParameter("redirect_uri"))
        callback(activity, tab, "auth_token=$code")
        assertTrue(until { model(activity).me.value != null })
    }

    inline fun <reified T : Fragment> sheet(activity: MainActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isAdded }

    fun click(fragment: Fragment, id: Int) = assertTrue(fragment.requireView().findViewById<View>(id).performClick())

    fun <T : View> view(fragment: Fragment, id: Int): T = fragment.requireView().findViewById(id)

    fun text(fragment: Fragment, id: Int) = view<TextView>(fragment, id).text.toString()

    fun shown(fragment: Fragment, id: Int) = view<View>(fragment, id).visibility == View.VISIBLE

    /** The visible texts under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the cell of [list] that shows [label], on its view [id]. */
    fun tapCell(list: RecyclerView, label: String, id: Int) {
        val cell = (0 until list.childCount).map { list.getChildAt(it) }.first { label in texts(it) }
        assertTrue(cell.findViewById<View>(id).performClick())
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Taps the positive button of the dialog on top. */
    fun confirm() {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val button = when (dialog) {
            is android.app.AlertDialog -> dialog.getButton(Dialog.BUTTON_POSITIVE)
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(Dialog.BUTTON_POSITIVE)
            else -> throw AssertionError("no alert dialog on top: $dialog")
        }
        assertTrue(button.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Asks the stand-in directly (another device, or the test checking its state), as [token]'s holder. */
    fun ask(url: String, query: String, token: String? = null): JsonObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(JsonObject().apply { addProperty("query", query) }.toString().toByteArray()) }
        return connection.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }
}
