package it.alvelix.loft.play

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.view.JWPlayerView
import it.alvelix.loft.ProfileQuery
import it.alvelix.loft.R
import it.alvelix.loft.download.DownloadVideoItem
import it.alvelix.loft.fragment.MyEpisode
import it.alvelix.loft.fragment.MyWatch
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.util.view.CarouselItem
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** A phone user's steps shared by the playback, cast and download tests. */
object Steps {
    /** A fresh app process: its memory cache is empty. With [token], the user signed in as the app stores it. */
    fun fresh(token: String? = null, profile: String? = null) {
        RuntimeEnvironment.getApplication()
        GraphQL.instance.client.apolloStore.clearAll()
        token?.let { UserDataManager.instance.setToken(it) }
        profile?.let { UserDataManager.instance.setProfileId(it) }
    }

    /** The media at [file] lasts [seconds]: what MediaMetadataRetriever reads from it. */
    fun media(file: String, seconds: Int) = ShadowMediaMetadataRetriever.addMetadata(
        DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(file)),
        MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")

    /** The show or series a card on screen stands for. */
    fun shown(tag: Any?): String? = when (tag) {
        is MyWatch -> tag.show?.myPresentablePlayable?.onShow?.id
        is CarouselItem -> tag.presentable?.onShow?.id ?: tag.presentable?.onSeries?.id ?: tag.presentablePlayable?.onShow?.id
        is MyEpisode -> tag.id
        is DownloadVideoItem -> tag.id
        is String -> tag
        else -> null
    }

    /** Taps the card of [id] and lets the app settle. */
    fun tapCard(activity: Activity, id: String, kind: Class<*> = Any::class.java): Activity {
        card(activity, id, kind).performClick()
        return Launch.settle()
    }

    /** The card of [id] on screen, after scrolling the lists as a user does until it shows. */
    fun card(activity: Activity, id: String, kind: Class<*> = Any::class.java): View {
        repeat(40) {
            val views = all(activity.window.decorView)
            views.firstOrNull { it.isShown && kind.isInstance(it.tag) && shown(it.tag) == id }?.let { return it }
            val lists = views.filterIsInstance<RecyclerView>().filter { it.isShown }
            val sideways = lists.filter { it.canScrollHorizontally(1) }
            if (sideways.isNotEmpty()) sideways.forEach { it.scrollBy(it.width / 2, 0) }
            else lists.filter { it.canScrollVertically(1) }.forEach { it.scrollBy(0, it.height / 2) }
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("No card of $id on screen")
    }

    /** The button [button] of the card of [id]. */
    fun button(activity: Activity, id: String, button: Int): View =
        generateSequence(card(activity, id)) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(button) }

    /** Taps the shown text [text] (a tab, a dialog button), topmost window first, and lets the app settle. */
    fun tapText(activity: Activity, text: String): Activity {
        val views = Launch.roots(activity).reversed().flatMap { all(it) }
        val view = views.first { it.isShown && it is TextView && it.text.toString() == text }
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        return Launch.settle()
    }

    fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** The player of the player screen. */
    fun player(activity: Activity): JWPlayer =
        activity.findViewById<JWPlayerView>(R.id.player_view).getPlayer(activity as LifecycleOwner)

    /** What the app gave the player's setup. */
    fun setup(activity: Activity): PlayerConfig =
        JWPlayer::class.java.getDeclaredField("config").apply { isAccessible = true }.get(player(activity)) as PlayerConfig

    /** The seconds the stand-in holds for [show] in [profile]'s watchings. */
    fun watched(profile: String, show: String): Int? = runBlocking {
        GraphQL.instance.client.query(ProfileQuery(profile)).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            .data?.profile?.myProfile?.watchings?.firstOrNull { it?.myWatch?.show?.myPresentablePlayable?.onShow?.id == show }
            ?.myWatch?.seconds
    }
}
