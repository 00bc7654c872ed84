package it.alvelix.loft.browse

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.fragment.MyEpisode
import it.alvelix.loft.fragment.MyNotification
import it.alvelix.loft.fragment.MyShortCategory
import it.alvelix.loft.fragment.MyWatch
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.UserDataManager
import com.apollographql.apollo3.cache.normalized.apolloStore
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import it.alvelix.loft.util.view.CarouselItem

/** What a user of the phone app sees and taps, and what the backend stand-in holds, for the browse tests. */
object Screen {
    /** Creates the app with an empty Apollo cache (the client outlives a test) and, with [token], signs in as the app does. */
    fun app(token: String? = null, profile: String? = null) {
        RuntimeEnvironment.getApplication()
        GraphQL.instance.client.apolloStore.clearAll()
        token?.let { UserDataManager.instance.setToken(it) }
        profile?.let { UserDataManager.instance.setProfileId(it) }
    }

    fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** The texts on screen, without the activity's name. */
    fun texts(activity: Activity) = Launch.texts(activity).map { it.substringAfter(": ") }

    /** Lets the app settle and checks that all of [wanted] are on screen. */
    fun assertShown(vararg wanted: String) {
        val texts = texts(Launch.settle())
        assertTrue("${wanted.filter { it !in texts }} not in $texts", texts.containsAll(wanted.toList()))
    }

    /** The views of [activity]'s window on screen (shown and not scrolled or paged out of sight). */
    fun views(activity: Activity): List<View> {
        val all = mutableListOf<View>()
        fun walk(view: View) {
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
            all += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return all
    }

    /** The id of the content a shown card, cell or row stands for (its tag, as the app's click listeners read it). */
    fun idOf(tag: Any?): String? = when (tag) {
        is CarouselItem -> tag.presentable?.let { it.onShow?.id ?: it.onSeries?.id ?: it.onSeason?.id }
            ?: tag.presentablePlayable?.let { it.onShow?.id ?: it.onSeries?.id }
        is MyWatch -> tag.show?.myPresentablePlayable?.onShow?.id
        is MyShortCategory -> tag.id
        is MyNotification -> tag.model?.onShow?.id ?: tag.model?.onSeries?.id
        is MyEpisode -> tag.id
        else -> null
    }

    /** The ids of the shown cards, in screen order. */
    fun cards(activity: Activity) = views(activity).mapNotNull { idOf(it.tag) }

    /** Taps the shown card for content [id], then lets the app settle. */
    fun tapCard(id: String): Activity {
        val activity = Launch.settle()
        views(activity).first { idOf(it.tag) == id }.performClick()
        return Launch.settle()
    }

    /** Taps the shown view with [text] (or its clickable parent), then lets the app settle. */
    fun tapText(text: String): Activity {
        val activity = Launch.settle()
        var view: View = views(activity).first { it is TextView && it.text.toString() == text }
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        return Launch.settle()
    }

    /** Taps [view] and returns the activity the app asked for, without following it. */
    fun started(view: View): Intent {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return app.nextStartedActivity.also { app.clearNextStartedActivities() }
    }

    /** Scrolls the first shown list of [activity] (the screen's own) to [position], as a swipe would. */
    fun scroll(activity: Activity, position: Int): Activity {
        views(activity).filterIsInstance<RecyclerView>().first().scrollToPosition(position)
        return Launch.settle()
    }

    /** Sends a GraphQL [query] to the stand-in as the user of [token]; returns the JSON answer. */
    fun ask(url: String, token: String, query: String): String {
        val body = "{\"query\": \"" + query.replace("\"", "\\\"") + "\"}"
        val request = HttpRequest.newBuilder(URI(url)).header("Authorization", "Bearer $token")
            .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build()
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()
    }
}
