package it.alvelix.loft.tv.browse

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.apollographql.apollo3.cache.normalized.apolloStore
import it.alvelix.loft.R
import it.alvelix.loft.fragment.MyEpisode
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyPresentablePlayable
import it.alvelix.loft.fragment.MySeries
import it.alvelix.loft.fragment.MyShortCategory
import it.alvelix.loft.fragment.MyWatch
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItem
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** A TV user's remote and screen, and the backend stand-in's records, for the TV browse tests. */
object Remote {
    /**
     * Starts the TV app from the launcher with an empty Apollo cache (the client outlives a test). With [token] the
     * user signed in before: the token and profile are stored as the app stores them after sign-in.
     */
    fun start(token: String? = null, profile: String? = null): Activity {
        Launch.television()
        RuntimeEnvironment.getApplication()
        GraphQL.instance.client.apolloStore.clearAll()
        token?.let { UserDataManager.instance.setToken(it) }
        profile?.let { UserDataManager.instance.setProfileId(it) }
        return Launch.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
    }

    /** Presses [codes] one after the other on the remote, then lets the app settle for [settle] seconds. */
    fun press(vararg codes: Int, settle: Long = 3): Activity {
        val activity = Launch.settle(Duration.ofSeconds(1))
        for (code in codes) {
            Launch.key(activity, code)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return Launch.settle(Duration.ofSeconds(settle))
    }

    /** Types [text] into the focused field as the on-screen keyboard commits it, then pauses for [pause] ms. */
    fun type(activity: Activity, text: String, pause: Long = 1500): Activity {
        (activity.currentFocus as EditText).onCreateInputConnection(EditorInfo()).commitText(text, 1)
        Thread.sleep(pause)
        return Launch.settle(Duration.ofSeconds(3))
    }

    /** Opens the side menu with LEFT, walks it to [item] and presses OK. */
    fun menu(item: Int): Activity {
        val order = listOf(R.id.menu_profile, R.id.menu_search, R.id.menu_home, R.id.menu_categories,
            R.id.menu_preferred, R.id.menu_liked, R.id.menu_purchased, R.id.menu_settings)
        var activity = Launch.settle(Duration.ofSeconds(1))
        repeat(4) { if (activity.currentFocus?.id !in order) activity = press(KeyEvent.KEYCODE_DPAD_LEFT) }
        while (activity.currentFocus!!.id != item) {
            activity = press(if (order.indexOf(item) > order.indexOf(activity.currentFocus!!.id))
                KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_UP, settle = 1)
        }
        return press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** Presses [code] until the view [id] has the focus (at most eight presses). */
    fun moveTo(id: Int, code: Int = KeyEvent.KEYCODE_DPAD_DOWN): Activity {
        var activity = Launch.settle(Duration.ofSeconds(1))
        repeat(8) { if (activity.currentFocus?.id != id) activity = press(code, settle = 1) }
        check(activity.currentFocus?.id == id) { "No focus on ${activity.resources.getResourceEntryName(id)}" }
        return activity
    }

    fun texts(activity: Activity) = Launch.texts(activity).map { it.substringAfter(": ") }

    /** The views of [activity]'s windows that are on screen. */
    fun views(activity: Activity): List<View> {
        val all = mutableListOf<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            all += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        Launch.roots(activity).forEach { walk(it) }
        return all
    }

    /** The content, category or season the focused card or button stands for (its tag, as the app reads it). */
    fun focused(activity: Activity): String? = when (val tag = activity.currentFocus?.tag) {
        is CarouselTvItem -> tag.tvPresentable?.let { it.onShow?.id ?: it.onSeries?.id } ?: tag.presentable?.let { idOf(it) }
        is MyWatch -> tag.show?.myPresentablePlayable?.onShow?.id
        is MyShortCategory -> tag.id
        is MyEpisode -> tag.id
        is MySeries.Season -> tag.id
        is MyPresentablePlayable -> tag.onShow?.id
        is MyPresentable -> idOf(tag)
        else -> null
    }

    /** The content of the cards on screen, in screen order. */
    fun cards(activity: Activity) = views(activity).mapNotNull { (it.tag as? CarouselTvItem)?.presentable?.let { p -> idOf(p) } }

    private fun idOf(p: MyPresentable) = p.onShow?.id ?: p.onSeries?.id ?: p.onSeason?.id

    /** The title of the carousel row holding the focused card. */
    fun row(activity: Activity): String? = generateSequence(activity.currentFocus) { it.parent as? View }
        .firstNotNullOfOrNull { it.findViewById<TextView>(R.id.title)?.takeIf { t -> t.isShown } }?.text?.toString()

    fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** The media at [file] lasts [seconds], as MediaMetadataRetriever reads it. */
    fun media(file: String, seconds: Int) = ShadowMediaMetadataRetriever.addMetadata(
        DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(file)),
        MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")

    /** Asks the stand-in [query] as the user of [token]; returns its JSON answer. */
    fun ask(url: String, token: String, query: String): String {
        val body = "{\"query\": \"" + query.replace("\"", "\\\"") + "\"}"
        val request = HttpRequest.newBuilder(URI(url)).header("Authorization", "Bearer $token")
            .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build()
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()
    }
}
