/*
 * Downloads a show or an episode from its detail screen on the phone, against a BackendServer,
 * then finds, plays or deletes it in the Offline section. storage sets how much room the files
 * folder reports, which decides whether a download may go ahead. download and offlineTab are the
 * shared walk: open the detail, press download, settle and go back home; then open the navigation
 * tab and its Offline text. The checks look at the saved file, the download manager's entries, the
 * download service and the watched seconds that the server records.
 */
package it.alvelix.loft.play

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import it.alvelix.loft.R
import it.alvelix.loft.download.DownloadService
import it.alvelix.loft.download.DownloadVideoItem
import it.alvelix.loft.download.DownloadVideoManager
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.launch.ProvidersFirst
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.player.PlayerActivity
import it.alvelix.loft.util.view.CarouselItem
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Download saves the stand-in's rendition for offline use; the offline tab plays and deletes it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE)
class DownloadTest {
    private val backend = Launch.backend()
    /**
     * The media base is the GraphQL URL with /graphql swapped for /media/, which is where the
     * expected file bytes are read from.
     */
    private val media = backend.url().replace("/graphql", "/media/")

    @After
    fun stop() = backend.stop()

    /** The phone's storage: [free] bytes available to the app. */
    private fun storage(free: Long) = ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().filesDir, 1_000_000, 1_000_000, (free / 4096).toInt())

    /**
     * When id differs from detailOf, id is an item shown inside the detail of detailOf, such as an
     * episode inside a series, and the download button is found by walking up from that item's
     * card; otherwise the detail screen's own download button is used.
     */
    private fun download(home: MainActivity, id: String, detailOf: String = id) {
        val detail = Steps.tapCard(home, detailOf, CarouselItem::class.java)
        val button = if (id == detailOf) detail.findViewById(R.id.action_download) else Steps.button(detail, id, R.id.action_download)
        button.performClick()
        Launch.settle()
        // Goes back so the caller carries on from the home screen.
        home.onBackPressedDispatcher.onBackPressed()
        Launch.settle()
    }

    private fun offlineTab(home: MainActivity) {
        home.findViewById<View>(R.id.navigation_my_tv_loft).performClick()
        Launch.settle()
        Steps.tapText(home, "Offline")
    }

    @Test
    fun aDownloadedShowStandsInTheOfflineTabAndPlaysFromTheFile() {
        Steps.fresh("tok-mario", "prof-mario")
        // 2,000,000,000 free bytes become 488,281 available blocks of 4096 bytes, enough room for
        // the download to go ahead.
        storage(2_000_000_000)
        val home = Launch.start(Intent.CATEGORY_LAUNCHER) as MainActivity
        val progress = mutableListOf<Int?>()
        // Records every progress value; a null item adds null, so the list also shows when the
        // item was cleared.
        ViewModelProvider(home)[MainViewModel::class.java].downloadingItem.observeForever { progress += it?.progress }
        download(home, "sh-ponte")

        val file = File(home.filesDir, "video/sh-ponte.mp4")
        // The saved file must match, byte for byte, the 1280 rendition served under the media
        // path.
        assertArrayEquals(URL(media + "JwPonte_1280.mp4").readBytes(), file.readBytes())
        val item = DownloadVideoManager.instance.items.single()
        // location is relative to the files folder, which is why the file above is built from
        // filesDir.
        assertEquals(listOf("sh-ponte", "JwPonte", "/video/sh-ponte.mp4"), listOf(item.id, item.video_id, item.location))
        // The last non-null progress is 100, and the very last value is null, so the item was
        // cleared after the download completed.
        assertEquals(100, progress.filterNotNull().last())
        assertNull(progress.last())
        // single fails unless exactly one recorded service is a DownloadService.
        val service = ProvidersFirst.services.values.single { it.get() is DownloadService }.get()
        // The service has left the foreground once the download finished.
        assertTrue(shadowOf(service).isForegroundStopped)
        assertNotNull(home.getSystemService(NotificationManager::class.java).getNotificationChannel("it.alvelix.loft.download"))

        offlineTab(home)
        assertTrue(Launch.texts(home).toString(), "MainActivity: Il Ponte" in Launch.texts(home))
        // Registers a 5400-second duration for the local file's URI before the player opens it.
        Steps.media("file://${file.absolutePath}", 5400)
        val player = Steps.tapCard(home, "sh-ponte", DownloadVideoItem::class.java)
        assertTrue(player is PlayerActivity)
        // MainActivity, stopped under the player, no longer holds its connection to the download service
        assertTrue(shadowOf(home.application).boundServiceConnections.isEmpty())
        assertEquals("file://${file.absolutePath}", Steps.setup(player).playlist[0].file)
        // The local file still resumes at the profile's 1800 seconds.
        assertEquals(1800, Steps.setup(player).playlist[0].startTime)
        // Ten seconds of main-looper time pass, so the reported position should reach at least
        // 1800 + 10 = 1810.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        Launch.settle()
        assertTrue(Steps.watched("prof-mario", "sh-ponte")!! >= 1810)
    }

    @Test
    fun anEpisodeStandsInTheOfflineSeriesScreenAndDeleteRemovesFileAndEntry() {
        Steps.fresh("tok-mario", "prof-mario")
        storage(2_000_000_000)
        val home = Launch.start(Intent.CATEGORY_LAUNCHER) as MainActivity
        // ep-valle-1-2 is downloaded from the detail of series se-valle, so download finds its
        // button on the episode's card.
        download(home, "ep-valle-1-2", "se-valle")
        val file = File(home.filesDir, "video/ep-valle-1-2.mp4")
        assertTrue(file.exists())

        offlineTab(home)
        // String::class.java matches only cards whose tag is the plain id string.
        Steps.tapCard(home, "se-valle", String::class.java)
        assertTrue(Launch.texts(home).toString(), "MainActivity: La lettera" in Launch.texts(home))
        // Modifica shows each episode's delete button; the delete is confirmed with Elimina before
        // the file and the entry go.
        Steps.tapText(home, "Modifica")
        Steps.button(home, "ep-valle-1-2", R.id.action_delete).performClick()
        Launch.settle()
        Steps.tapText(home, "Elimina")
        assertFalse(file.exists())
        assertTrue(DownloadVideoManager.instance.items.isEmpty())
    }

    @Test
    fun withoutRoomForTheFileAndItsMarginTheDownloadStopsWithTheMemoryError() {
        Steps.fresh("tok-mario", "prof-mario")
        // 100,000,000 bytes give 24,414 blocks of 4096, too little for the file and its margin, so
        // the download must not start.
        storage(100_000_000)
        download(Launch.start(Intent.CATEGORY_LAUNCHER) as MainActivity, "sh-ponte")
        assertEquals("Spazio insufficiente per il download", ShadowToast.getTextOfLatestToast())
        assertTrue(DownloadVideoManager.instance.items.isEmpty())
        assertFalse(File(RuntimeEnvironment.getApplication().filesDir, "video/sh-ponte.mp4").exists())
    }

    /** Android restarts the sticky service it killed with no intent: there is no download to resume, and it stops. */
    @Test
    fun aRestartWithNoIntentStopsTheService() {
        Steps.fresh("tok-mario", "prof-mario")
        Launch.start(Intent.CATEGORY_LAUNCHER)
        val service: Service = ProvidersFirst.services.values.single { it.get() is DownloadService }.get()
        // A null intent with flags 0 and start id 7, as Android passes when it restarts a sticky
        // service.
        service.onStartCommand(null, 0, 7)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun theServiceCheckDropsADownloadTheStandInNoLongerAllows() {
        Steps.fresh("tok-mario", "prof-mario")
        storage(2_000_000_000)
        download(Launch.start(Intent.CATEGORY_LAUNCHER) as MainActivity, "sh-mare")
        val file = File(RuntimeEnvironment.getApplication().filesDir, "video/sh-mare.mp4")
        assertTrue(file.exists())

        // A fresh start as luca makes the app check its downloads again; sh-mare, downloaded as
        // mario, must lose both its entry and its file.
        Steps.fresh("tok-luca", "prof-luca")
        Launch.start(Intent.CATEGORY_LAUNCHER)
        assertTrue(DownloadVideoManager.instance.items.isEmpty())
        assertFalse(file.exists())
    }
}
