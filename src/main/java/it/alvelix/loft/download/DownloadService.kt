/*
 * Runs an Android service, both started and bound, that downloads one video at a time into app
 * storage as a foreground job. A start intent with a show id calls download(), which queries the
 * show over GraphQL and picks a rendition. It then checks free space and streams the file through
 * Retrofit into downloadFile(), ending in downloadCompleted() or downloadError(). Both endings
 * reset the shared downloading, progress, call and item state, notify the optional listener and
 * stop the service. The binder gives clients the instance so they can set that listener.
 */
package it.alvelix.loft.download

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.StatFs

import androidx.core.app.ServiceCompat

import com.apollographql.apollo3.exception.ApolloException

import it.alvelix.loft.App
import it.alvelix.loft.DownloadVideoQuery
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.fragment.MyDownloadVideo
import it.alvelix.loft.manager.GraphQL

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit

class DownloadService : Service() {
    /**
     * One id for every startForeground call, so each update replaces the same notification instead
     * of adding a new one.
     */
    private val NOTIFICATION_ID = 586
    private val binder = DownloadServiceBinder()
    /**
     * Set by bound clients through the binder; its callbacks are invoked from the IO coroutine
     * thread, not the main thread.
     */
    var downloadServiceListener: DownloadServiceListener? = null

    /**
     * Kept so onDestroy can cancel a request in flight; both endings clear it.
     */
    private var currentRequestCall: Call<ResponseBody>? = null
    /**
     * Starting at -1 makes sure the first chunk posts an update, even at 0 percent.
     */
    private var lastProgress = -1
    private var downloadNotification: DownloadNotification? = null

    /**
     * Set before the coroutine starts and cleared only by downloadCompleted or downloadError, so a
     * second job is refused while one runs.
     */
    var downloading: Boolean = false

    /**
     * Metadata for the job in flight: its id names the output file, its title labels the
     * notification, and it is saved on completion.
     */
    var currentDownloadItem: DownloadVideoItem? = null

    override fun onCreate() {
        // Created once per service instance; its constructor clears the app's existing
        // notifications.
        downloadNotification = DownloadNotification(this)
    }

    inner class DownloadServiceBinder : Binder() {
        val service: DownloadService
            get() = this@DownloadService
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        println("DOWNLOAD:: SERVICE START COMMAND")
        // The start intent carries the show id under "id". A sticky restart after the system
        // killed the service brings no intent: that download is gone, and the service stops.
        val showId = intent?.extras?.getString("id") ?: return START_NOT_STICKY.also { stopSelf(startId) }
        println("DOWNLOAD:: showId $showId")
        // Every start that carries an id calls download(); a start that arrives during a job gets
        // ALREADY_IN_PROGRESS while the running job carries on.
        download(showId)

        // START_STICKY asks the system to recreate the service after it is killed; that restart
        // has a null intent and takes the stop path above.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {

        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling makes a pending execute() or body read throw IOException, which the try
        // around them reports as GENERIC.
        currentRequestCall?.cancel()
    }

    fun download(showId: String) {
        println("DOWNLOAD:: START")
        // A refused request only notifies the listener; the running job and its state are left
        // untouched.
        if (downloading) {
            downloadServiceListener?.downloadError(DownloadError.ALREADY_IN_PROGRESS)
            return
        }

        downloading = true

        // A new scope is created for each job and not stored; the job ends through its own
        // completion or error path, or when the call is cancelled.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // Enters the foreground right away, before the network query, with an empty title and
            // the data sync type; later calls with the same id update the text.
            ServiceCompat.startForeground(
                this@DownloadService,
                NOTIFICATION_ID,
                downloadNotification!!.getNotification("", 0),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
            try {
                val myDownloadVideo = GraphQL.instance.client.query(
                    DownloadVideoQuery(showId)
                ).execute()?.data?.show?.myDownloadVideo

                // A null at any step of the query chain ends as GENERIC, and so does an
                // ApolloException.
                if (myDownloadVideo != null) {
                    //ANALYTICS
                    val download_bundle = Bundle()
                    download_bundle.putString("item_id", myDownloadVideo.id)
                    AnalyticsHelper.sendEvent("download_video", download_bundle)

                    // Pick the rendition closest to 1280 wide (landscape) or 720 wide (portrait)
                    var selectedRendition: MyDownloadVideo.Rendition? = null
                    // Example: landscape renditions of 640x360 and 1920x1080 each differ from 1280
                    // by 640, and the first one wins because the comparison is strict. With
                    // nothing chosen yet the reference width is 0, so a candidate is taken only if
                    // its distance is under 1280 (or 720 for portrait).
                    if (myDownloadVideo.video?.renditions != null) {
                        for (rendition in myDownloadVideo.video!!.renditions) {
                            val width = rendition?.width
                            val height = rendition?.height

                            if (rendition != null) {
                                if (width != null && height != null) {
                                    // A square rendition, where width equals height, takes the
                                    // portrait branch and is measured against 720; both branches
                                    // compare against the same current pick.
                                    if (width > height) {
                                        val dif = abs(1280 - width)
                                        val difSel = abs(1280 - (selectedRendition?.width ?: 0))
                                        if (dif < difSel) {
                                            selectedRendition = rendition
                                        }
                                    } else {
                                        val dif = abs(720 - width)
                                        val difSel = abs(720 - (selectedRendition?.width ?: 0))
                                        if (dif < difSel) {
                                            selectedRendition = rendition
                                        }
                                    }
                                }
                            }
                        }
                    }

                    selectedRendition?.download_url?.let { url ->
                        println("Rendition sel ${selectedRendition.width}/${selectedRendition.height} - ${selectedRendition.size} - ${selectedRendition.download_url}")

                        // Free space is measured on the volume that holds filesDir, where the file
                        // will be written.
                        val statFs = StatFs(App.instance.filesDir.path)
                        var size = 0
                        try {
                            // The size text must parse as an Int; if it is missing or cannot be
                            // parsed, size stays 0 and only the 100 MB margin is checked.
                            size = (selectedRendition.size?:"0").toInt()
                        } catch (e: java.lang.Exception) {
                        }

                        // Example: a 500,000,000-byte file needs more than 600,000,000 bytes free;
                        // otherwise the job ends as MEMORY before any request is made.
                        if ((size + (100 * 1000 * 1000) > statFs.availableBytes)) {  // 100 MB extra
                            downloadError(DownloadError.MEMORY)
                            return@launch
                        }

                        // Passes the URL on only when there is enough space; if there is no
                        // rendition or no URL, the run block below reports GENERIC.
                        return@let url
                    }?.let { urlDownload ->
                        val url = URL(urlDownload)
                        // Retrofit needs a base URL, so the link is split into scheme plus host
                        // (and port) and a path with its query, if any, passed through @Url.
                        val baseUrl = "${url.protocol}://${url.authority}"
                        // url.file is the path together with any query string, so query parameters
                        // are kept when the link is split.
                        val path = url.file
                        // A path relative to filesDir that matches the file downloadFile writes;
                        // it is stored as the item's location.
                        val filePath = DownloadVideoManager.DIRECTORY + "/" + myDownloadVideo.id + ".mp4"
                        val title = myDownloadVideo.title ?: myDownloadVideo.id

                        // Set before the request because downloadFile reads the id and title from
                        // it.
                        currentDownloadItem = DownloadVideoItem(filePath, myDownloadVideo)

                        // Posts the foreground notification again, now showing the video title.
                        startForeground(
                            NOTIFICATION_ID,
                            downloadNotification?.getNotification(title, 0)
                        )
                        // No converter is added, because the call returns a raw ResponseBody,
                        // which Retrofit handles on its own.
                        val retrofit = Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .build()
                        currentRequestCall =
                            retrofit.create(DownloadRetrofitInterface::class.java).downloadFile(path)
                        try {
                            startForeground(
                                NOTIFICATION_ID,
                                downloadNotification?.getNotification(title, 0)
                            )
                            // execute() blocks, which is acceptable here because it runs on an IO
                            // dispatcher thread, off the main thread.
                            var response = currentRequestCall?.execute()

                            // For a non-2xx HTTP status Retrofit's body() is null, so such
                            // responses end as GENERIC.
                            if (response?.body() != null) {
                                downloadFile(response.body()!!)
                            } else {
                                downloadError(DownloadError.GENERIC)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            downloadError(DownloadError.GENERIC)
                        }
                    } ?: run {
                        downloadError(DownloadError.GENERIC)
                    }
                } else {
                    downloadError(DownloadError.GENERIC)
                }
            } catch (e: ApolloException) {
                downloadError(DownloadError.GENERIC)
            }
        }
    }

    private fun downloadCompleted() {
        // Metadata is saved only after downloadFile has written and closed the whole file.
        currentDownloadItem?.let {
            DownloadVideoManager.instance.save(it)
        }

        // Both endings reset the same fields, so a later start can begin a new job.
        lastProgress = -1
        downloading = false
        downloadServiceListener?.downloadComplete()
        stopForeground(STOP_FOREGROUND_REMOVE)
        currentRequestCall = null
        currentDownloadItem = null
        stopSelf()
    }

    /**
     * Unlike downloadCompleted, nothing is saved here, and any partly written file stays where it
     * is.
     */
    private fun downloadError(downloadError: DownloadError) {
        lastProgress = -1
        downloading = false
        downloadServiceListener?.downloadError(downloadError)
        stopForeground(STOP_FOREGROUND_REMOVE)
        currentRequestCall = null
        currentDownloadItem = null
        stopSelf()
    }

    private fun downloadFile(response: ResponseBody) {
        val buffer = ByteArray(4096)
        var fileSizeDownloaded: Long = 0
        // The total byte count from the response, used as the divisor when computing the percent.
        val fileSize = response.contentLength()
        val sourceStream = BufferedInputStream(response.byteStream(), 8192)
        val downloadDirectory = File(App.instance.filesDir, DownloadVideoManager.DIRECTORY)
        // mkdir creates just this one folder inside filesDir.
        if (!downloadDirectory.exists()) downloadDirectory.mkdir()
        // The name must match the location stored in DownloadVideoItem: DIRECTORY/id.mp4 under
        // filesDir.
        val videoFile = File(downloadDirectory, currentDownloadItem?.id + ".mp4")
        val fileDestination = FileOutputStream(videoFile)

        while (true) {
            val read = sourceStream.read(buffer)
            if (read == -1) break
            fileSizeDownloaded += read.toLong()
            // Integer percent by Long division: with 2,000,000 total bytes, 4,096 bytes read gives
            // 0 and 20,000 gives 1.
            val progress = (100 * fileSizeDownloaded / fileSize).toInt()
            // Posting only when the percent changes keeps listener calls and notification updates
            // to about one per percent, rather than one per 4 KB chunk.
            if (lastProgress != progress) {
                lastProgress = progress
                downloadServiceListener?.downloadUpdate(currentDownloadItem, progress)

                startForeground(
                    NOTIFICATION_ID,
                    downloadNotification?.getNotification(currentDownloadItem?.title ?: "", progress)
                )
            }
            // Each chunk is written after its update, so the reported percent can briefly run
            // ahead of the bytes on disk.
            fileDestination.write(buffer, 0, read)
        }

        fileDestination.flush()
        fileDestination.close()
        sourceStream.close()

        downloadCompleted()
    }
}
