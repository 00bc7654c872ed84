/*
 * Runs full-screen TV playback of one video at a time through the JW Player view. onCreate
 * registers the activity for player events, wires the buttons and the video observer, then asks
 * the view model for the show named in the intent; when the video arrives, loadPlayer builds the
 * playlist and optional IMA ad config and starts playback. While the activity is resumed, two
 * main-looper loops run: one every second moves the seek bar and fires progress analytics, and one
 * every ten seconds saves the watched position. D-pad keys toggle play, seek in ten-second steps
 * and show the controls, which fade out again two seconds later.
 */
package it.alvelix.loft.tv.ui.player

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.apollographql.apollo3.exception.ApolloException
import com.jwplayer.pub.api.FriendlyAdObstruction
import com.jwplayer.pub.api.FriendlyAdObstructions
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaVmapAdvertisingConfig
import com.jwplayer.pub.api.events.AdBreakEndEvent
import com.jwplayer.pub.api.events.AdBreakStartEvent
import com.jwplayer.pub.api.events.BufferChangeEvent
import com.jwplayer.pub.api.events.BufferEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FirstFrameEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.license.LicenseUtil
import com.jwplayer.pub.api.media.playlists.PlaylistItem

import it.alvelix.loft.R
import it.alvelix.loft.UpdateWatchedMutation
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.data.AnalyticsPlayType
import it.alvelix.loft.databinding.ActivityTvPlayerBinding
import it.alvelix.loft.extension.toHms
import it.alvelix.loft.fragment.MyVideo
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.type.AddWatchingInput
import it.alvelix.loft.type.VideoProviderEnum
import it.alvelix.loft.ui.player.PlayerViewModel

import java.util.Date

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Default fade length in milliseconds for showing and hiding the controls.
 */
private const val ANIM_TIME = 200L

class PlayerTvActivity: AppCompatActivity(),
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnBufferChangeListener,
    VideoPlayerEvents.OnBufferListener,
    VideoPlayerEvents.OnReadyListener,
    VideoPlayerEvents.OnErrorListener,
    VideoPlayerEvents.OnFirstFrameListener,
    AdvertisingEvents.OnAdBreakStartListener,
    AdvertisingEvents.OnAdBreakEndListener {
    companion object {
        /**
         * Intent extra with the id handed to the view model to fetch the video.
         */
        const val SHOW_ID = "SHOW_ID"
        /**
         * Optional intent extra with the start position in seconds, read once by loadPlayer.
         */
        const val LAST_SECOND = "LAST_SECOND"
    }

    private lateinit var binding: ActivityTvPlayerBinding
    /**
     * Whether the controls are meant to be shown; the click toggles flip it, and hideControl and
     * showControl set it.
     */
    private var controlVisible: Boolean = false
    /**
     * True between ad break start and end; while set, showControl does nothing and any key only
     * resumes playback.
     */
    private var isPLayingAd: Boolean = false
    /**
     * Position in seconds last sent by the watched mutation; updateWatch skips positions within 3
     * seconds of it.
     */
    private var lastPosSended: Double = 0.0
    /**
     * Wall-clock time in milliseconds of the last D-pad seek press, used to group presses made
     * within 800 ms.
     */
    private var lastSeek: Long = 0
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Each progressN flag lets its analytics milestone fire once per video; the next-episode
     * button resets them all.
     */
    private var progress0sended: Boolean = false
    private var progress100sended: Boolean = false
    private var progress25sended: Boolean = false
    private var progress50sended: Boolean = false
    private var progress75sended: Boolean = false
    private var progress90sended: Boolean = false
    /**
     * Target position in seconds built up by successive seek presses before it is applied to the
     * player.
     */
    private var seekPosition: Double = 0.0
    /**
     * Set while the user drags the seek bar, so the one-second loop leaves the thumb alone.
     */
    private var seekTracking: Boolean = false
    /**
     * Video currently loaded; null while the next episode is being fetched.
     */
    private var video: MyVideo? = null
    /**
     * Both handlers post to the main looper and are created in initUI, which has to run before
     * onResume posts to them.
     */
    lateinit var seekUpdateHandler: Handler
    lateinit var watchUpdateHandler: Handler

    /**
     * The order matters: listeners and handlers must exist before the request made in initData can
     * lead to loadPlayer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTvPlayerBinding.inflate(layoutInflater)
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]

        setContentView(binding.root)

        initPlayer()
        initUI()
        initData()
    }
    /**
     * Debounce timer for D-pad seeks; it is replaced on every press because a cancelled Timer
     * cannot schedule again.
     */
    private var seekTimer: java.util.Timer = java.util.Timer()
    /**
     * Runs every second on the main looper while resumed, whether or not the player is playing,
     * but touches the UI only in the PLAYING state.
     */
    private val updateSeekTask: Runnable = object : Runnable {
        override fun run() {
            if (this@PlayerTvActivity.binding.playerView.getPlayer(this@PlayerTvActivity).state == PlayerState.PLAYING) {
                if (!this@PlayerTvActivity.seekTracking) {
                    this@PlayerTvActivity.binding.seek.progress =
                        this@PlayerTvActivity.binding.playerView.getPlayer(this@PlayerTvActivity).position.toInt()

                    val duration: Float = this@PlayerTvActivity.binding.playerView.getPlayer(this@PlayerTvActivity).duration.toFloat()
                    val current: Float = this@PlayerTvActivity.binding.playerView.getPlayer(this@PlayerTvActivity).position.toFloat()

                    // Percent watched is rounded. With duration 600 and position 160, 100 / 600 *
                    // 160 = 26.67 gives 27, so the 0 and 25 milestones fire on the same tick if
                    // neither was sent yet.
                    if (current != 0f && duration != 0f) {
                        val perc = (100.0 / duration * current).roundToInt()

                        // perc is never negative here, so the 0 milestone fires on the first tick
                        // with a nonzero position.
                        if (perc >= 0 && !this@PlayerTvActivity.progress0sended) {
                            this@PlayerTvActivity.progress0sended = true
                            this@PlayerTvActivity.sendProgressEvent(0)
                        }
                        if (perc >= 25 && !this@PlayerTvActivity.progress25sended) {
                            this@PlayerTvActivity.progress25sended = true
                            this@PlayerTvActivity.sendProgressEvent(25)
                        }
                        if (perc >= 50 && !this@PlayerTvActivity.progress50sended) {
                            this@PlayerTvActivity.progress50sended = true
                            this@PlayerTvActivity.sendProgressEvent(50)
                        }
                        if (perc >= 75 && !this@PlayerTvActivity.progress75sended) {
                            this@PlayerTvActivity.progress75sended = true
                            this@PlayerTvActivity.sendProgressEvent(75)
                        }
                        if (perc >= 90 && !this@PlayerTvActivity.progress90sended) {
                            this@PlayerTvActivity.progress90sended = true
                            this@PlayerTvActivity.sendProgressEvent(90)
                        }
                        if (perc >= 100 && !this@PlayerTvActivity.progress100sended) {
                            this@PlayerTvActivity.progress100sended = true
                            this@PlayerTvActivity.sendProgressEvent(100)
                        }
                    }
                }
                // The elapsed label follows the player's position even while the thumb is being
                // dragged.
                this@PlayerTvActivity.binding.timeElapsed.text =
                    this@PlayerTvActivity.binding.playerView.getPlayer(this@PlayerTvActivity).position.toLong().toHms
            }
            // Reschedules itself in every case; only removeCallbacks in onPause, seek, loadPlayer
            // or the next-episode path stops the loop.
            this@PlayerTvActivity.seekUpdateHandler.postDelayed(this, 1000)
        }
    }
    /**
     * Both loops stop when the activity leaves the foreground, and onResume starts them again.
     */
    override fun onPause() {
        super.onPause()
        seekUpdateHandler.removeCallbacks(updateSeekTask)
        watchUpdateHandler.removeCallbacks(watchUpdateTask)
    }
    /**
     * The keep-screen-on flag added in onResume is cleared once the activity is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    /**
     * Posting here also covers the first start, since onResume follows onCreate; loadPlayer later
     * removes and reposts both tasks so neither runs twice.
     */
    override fun onResume() {
        super.onResume()
        seekUpdateHandler.post(updateSeekTask)
        watchUpdateHandler.post(watchUpdateTask)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initUI() {
        binding.btnPlayPause.nextFocusRightId = R.id.controls

        watchUpdateHandler = Handler(Looper.getMainLooper())
        seekUpdateHandler = Handler(Looper.getMainLooper())

        // Draws edge to edge and hides the system bars; a swipe brings them back only for a
        // moment.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        WindowInsetsControllerCompat(window, binding.root).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        // Fires for the first video and again for each next episode; the loader stays up until the
        // player reports READY.
        playerViewModel.video.observe(this) { it ->
            binding.loader.visibility = View.VISIBLE

            // A missing video or provider id shows a dialog that cannot be dismissed, and its only
            // button finishes the activity.
            if (it == null || it.video == null || it.video.provider_id == null) {
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
                alertDialog.setCancelable(false)
                alertDialog.setTitle(R.string.GENERIC_APP_NAME)
                alertDialog.setMessage(R.string.GENERIC_ERROR)
                alertDialog.setPositiveButton(
                    R.string.GENERIC_OK
                ) { _, _ -> finish() }
                alertDialog.show()
            } else {
                this.video = it
                // Only JWP-hosted videos are played here; any other provider closes the screen
                // without a message.
                if (it.video.provider == VideoProviderEnum.JWP) {
                    this.loadPlayer(video = it)
                } else {
                    this.finish()
                }
            }
        }

        // Playback stops first; when there is no next episode id, nothing else happens and the
        // player stays stopped.
        binding.epNext.setOnClickListener {
            binding.playerView.getPlayer(this).stop()

            this.video?.next_episode?.id?.let { id ->
                seekUpdateHandler.removeCallbacks(updateSeekTask)
                watchUpdateHandler.removeCallbacks(watchUpdateTask)

                // Clearing video, lastPosSended and the progress flags lets milestones and watched
                // saves start fresh for the new episode; the loops restart in loadPlayer once the
                // observer delivers it.
                video = null

                lastPosSended = 0.0
                progress0sended = false
                progress25sended = false
                progress50sended = false
                progress75sended = false
                progress90sended = false
                progress100sended = false

                binding.loader.visibility = View.VISIBLE

                playerViewModel.retrieveVideo(id = id)
            }
        }

        // Starting playback shows the controls with the two-second auto-hide; pausing leaves that
        // to onPause, which keeps them on screen.
        binding.btnPlayPause.setOnClickListener {
            if (this@PlayerTvActivity.binding.playerView.getPlayer(this).state == PlayerState.PLAYING) {
                binding.playerView.getPlayer(this).pause()
            } else {
                this.binding.playerView.getPlayer(this).play()
                this.showControl(false)
            }
        }

        // The controls area and the player view toggle the controls in the same way.
        binding.controls.setOnClickListener {
            controlVisible = !controlVisible

            if(controlVisible) {
                showControl(false)
            } else {
                hideControl()
            }
        }

        binding.playerView.setOnClickListener {
           controlVisible = !controlVisible

            if(controlVisible) {
                showControl(false)
            } else {
                hideControl()
            }
        }

        binding.btnBack.setOnClickListener {
            this.finish()
        }

        binding.seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Playback pauses while the thumb is dragged. The bar works in seconds, so its
            // progress is passed straight to seek on release.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekTracking = true
                binding.playerView.getPlayer(this@PlayerTvActivity).pause()
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekTracking = false

                seekBar?.let { bar ->
                    this@PlayerTvActivity.binding.playerView.getPlayer(this@PlayerTvActivity).seek(bar.progress.toDouble())
                    this@PlayerTvActivity.binding.playerView.getPlayer(this@PlayerTvActivity).play()
                }
            }
        })
    }

    private fun initData() {
        // Without extras the screen closes; extras that lack SHOW_ID make no request at all.
        intent.extras.let {
            if (it == null) {
                finish()
            } else {
                if (it.containsKey(SHOW_ID)) {
                    binding.loader.visibility = View.VISIBLE

                    val showId: String = it.getString(SHOW_ID)!!

                    playerViewModel.retrieveVideo(id = showId)
                }
            }
        }
    }
    /**
     * Registers this activity for every player and ad event it handles, before setup runs in
     * loadPlayer.
     */
    private fun initPlayer() {
        val licenseUtil = LicenseUtil()
        licenseUtil.setLicenseKey(this, "YOUR_JWPLAYER_LICENSE_KEY")

        binding.playerView.getPlayer(this).addListener(EventType.PLAY, this)
        binding.playerView.getPlayer(this).addListener(EventType.PAUSE, this)
        binding.playerView.getPlayer(this).addListener(EventType.READY, this)
        binding.playerView.getPlayer(this).addListener(EventType.BUFFER, this)
        binding.playerView.getPlayer(this).addListener(EventType.BUFFER_CHANGE, this)
        binding.playerView.getPlayer(this).addListener(EventType.FIRST_FRAME, this)
        binding.playerView.getPlayer(this).addListener(EventType.ERROR, this)

        binding.playerView.getPlayer(this).addListener(EventType.AD_BREAK_START, this)
        binding.playerView.getPlayer(this).addListener(EventType.AD_BREAK_END, this)
    }
    private fun loadPlayer(video: MyVideo) {
        // Removing before posting keeps exactly one pending run of each task, even if the loops
        // were already running.
        this.seekUpdateHandler.removeCallbacks(updateSeekTask)
        this.watchUpdateHandler.removeCallbacks(watchUpdateTask)
        this.seekUpdateHandler.post(updateSeekTask)
        this.watchUpdateHandler.post(watchUpdateTask)

        // The next-episode button shows only when that episode has an id and no availability
        // error.
        binding.epNext.visibility = if(video.next_episode?.id != null && video.next_episode.content_availability_error == null)
            View.VISIBLE
        else
            View.GONE

        var startSeek = 0
        // LAST_SECOND is removed after use, so a next episode loaded later in the same activity
        // starts from 0.
        intent.extras.let { it ->
            if (it?.containsKey(LAST_SECOND) == true) {
                startSeek = it.getInt(LAST_SECOND)
                intent.removeExtra(LAST_SECOND)
            }
        }

        // A max of 0 marks the duration as unknown; fixDuration sets the real max once the player
        // reports one.
        binding.seek.max = 0

        // The manifest address is built by putting the provider id into the template; the observer
        // has already checked that provider_id is non-null.
        val videoURL = "https://cdn.jwplayer.com/manifests/[ID].m3u8".replace(
            "[ID]",
            video.video!!.provider_id!!
        )

        val singlePlaylistItem = PlaylistItem.Builder()
            .startTime(startSeek)
            .file(videoURL)
            .image(video.asset_horizontal)
            .build()

        val playlist: MutableList<PlaylistItem> = mutableListOf()
        playlist.add(singlePlaylistItem)

        // All built-in player controls are hidden, since this activity draws its own.
        val uiConfig = UiConfig.Builder()
            .hideAllControls()
            .build()

        // Playback starts by itself once setup runs; the ad config is added only when the video
        // has a TV ad tag.
        val playerConfigBuilder = PlayerConfig.Builder().playlist(playlist).autostart(true).uiConfig(uiConfig)

        if (video.android_tv_adv_url != null) {
            val categories: List<MyVideo.Category> = video.categories?.filterNotNull() ?: listOf()
            // The first category slug becomes the category value. For program, the series title is
            // preferred over the video title, and each falls back to an empty string.
            val categoryName: String = categories.firstOrNull { it != null }?.slug ?: ""
            val sectionTitle: String = video.season?.series?.title ?: video.title ?: ""
            val timestamp: Long = System.currentTimeMillis()
            // The correlator takes the current time in milliseconds, so every ad request differs.
            // appendQueryParameter percent-encodes cust_params, so its '=' and '&' do not split
            // the outer query.
            val adTagUrl = Uri.parse(video.android_tv_adv_url).buildUpon()
                .appendQueryParameter("correlator", timestamp.toString())
                .appendQueryParameter("description_url", video.web_route ?: "")
                .appendQueryParameter("vid_d", (video.duration?.toInt() ?: 0).toString())
                .appendQueryParameter("cust_params", "category=${categoryName}&program=${sectionTitle}")
                .build()

            val adConfig: ImaVmapAdvertisingConfig = ImaVmapAdvertisingConfig
                .Builder()
                .tag(adTagUrl.toString())
                .build()

               // Controls and loader are declared to the player as friendly obstructions with the
               // video-controls purpose, since they overlay the video during ads.
               val friendlyAdObstructions: FriendlyAdObstructions =
                  binding.playerView.getPlayer(this).friendlyAdObstructions
              friendlyAdObstructions.add(
                  FriendlyAdObstruction(
                      binding.controls, FriendlyAdObstruction.Purpose.VIDEO_CONTROLS, "Video controls"
                  )
              )
              friendlyAdObstructions.add(
                  FriendlyAdObstruction(
                      binding.loader, FriendlyAdObstruction.Purpose.VIDEO_CONTROLS, "Video loader"
                  )
              )
           playerConfigBuilder.advertisingConfig(adConfig)
        }

        val config = playerConfigBuilder.build()

        binding.playerView.getPlayer(this).setup(config)

        binding.title.text = video.title ?: ""

        // Takes the player view out of focus and click handling, so it is not a D-pad focus
        // target.
        binding.playerView.isFocusable = false
        binding.playerView.isClickable = false

    }
    /**
     * Saves the watched position for the current profile through the GraphQL mutation.
     */
    private fun updateWatch() {
        val seconds: Double = this@PlayerTvActivity.binding.playerView.getPlayer(this).position

        val profileId: String? = UserDataManager.instance.getProfileId()
        val videoId: String? = this@PlayerTvActivity.video?.id
        // Sends only for a positive position with both ids, and only after a move of more than 3
        // seconds. With 100.0 last sent, 102.5 is skipped and 104.0 is sent.
        if (seconds > 0.0 && profileId != null && videoId != null && abs(this@PlayerTvActivity.lastPosSended - seconds) > 3.0) {
            // The position is recorded before the request runs, so a failed request is not retried
            // for that position.
            this@PlayerTvActivity.lastPosSended = seconds
            // The coroutine's result is never awaited, and an ApolloException ends it quietly.
            CoroutineScope(Dispatchers.Main).async {
                try {
                    val response: com.apollographql.apollo3.api.ApolloResponse<*> =
                        GraphQL.instance.client.mutation(
                            UpdateWatchedMutation(
                                AddWatchingInput(
                                    profile_id = profileId, show_id = videoId,
                                    seconds = seconds.toInt()
                                )
                            )
                        ).execute()
                } catch (e: ApolloException) {

                }
            }

        }
    }
    /**
     * Saves every 10 seconds while the activity exists; onPlay and onPause repost it, so a save
     * also runs right after each state change.
     */
    private val watchUpdateTask: Runnable = object : Runnable {
        override fun run() {
            this@PlayerTvActivity.updateWatch()
            if (!this@PlayerTvActivity.isDestroyed) {
                this@PlayerTvActivity.watchUpdateHandler.postDelayed(this, 10000)
            }
        }
    }


    /**
     * Drives the auto-hide set up in showControl; each show makes a new Timer because a cancelled
     * one cannot be reused.
     */
    private var hideControllerTimer = java.util.Timer()
    private val hideControllerTime: Long = 2000

    /**
     * Fades the controls out and sets them GONE when the fade ends; passing 0 makes it immediate,
     * as used for ads and key presses during ads.
     */
    private fun hideControl(animationTime: Long? = null) {
        hideControllerTimer.cancel()

        controlVisible = false

        binding.controls.clearAnimation()

        val animFadeOut = AlphaAnimation(1.0f, 0.0f)
        animFadeOut.duration = animationTime ?: ANIM_TIME
        animFadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.controls.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        binding.controls.startAnimation(animFadeOut)
    }

    /**
     * Shows the controls unless an ad is playing. forcedVisible keeps them up with no auto-hide;
     * otherwise they hide after hideControllerTime (2000 ms).
     */
    private fun showControl(forcedVisible: Boolean) {
       if(!isPLayingAd) {
           hideControllerTimer.cancel()
           controlVisible = true
           if (!forcedVisible) {
               hideControllerTimer = java.util.Timer()
               hideControllerTimer.schedule(object : java.util.TimerTask() {
                   override fun run() {
                       // The timer thread may not touch views: the hide runs on the main thread.
                       runOnUiThread { hideControl() }
                   }
               }, hideControllerTime)
           }

           binding.controls.clearAnimation()

           val animFadeIn = AlphaAnimation(0.0f, 1.0f)
           animFadeIn.duration = ANIM_TIME
           animFadeIn.setAnimationListener(object : Animation.AnimationListener {
               override fun onAnimationStart(animation: Animation?) {
                   binding.controls.visibility = View.VISIBLE
               }

               override fun onAnimationEnd(animation: Animation?) {}
               override fun onAnimationRepeat(animation: Animation?) {}
           })

           // Controls that are already visible are not faded in again, but the auto-hide timer
           // above is still restarted, so each key press extends the two seconds.
           if (binding.controls.visibility != View.VISIBLE) {
               binding.controls.startAnimation(animFadeIn)
           }
       }

    }

    /**
     * Seeking is allowed only while playing or paused, not in any other player state.
     */
    private fun isPlayerActive(): Boolean {
        return (binding.playerView.getPlayer(this).state == PlayerState.PLAYING || binding.playerView.getPlayer(this).state == PlayerState.PAUSED)
    }

    /**
     * Acts at most once per loaded video: when the duration is positive and the bar max is still
     * 0, it sets the bar range and total time in whole seconds.
     */
    private fun fixDuration() {
        if(binding.playerView.getPlayer(this).duration > 0.0)
            if(binding.seek.max == 0) {
                binding.seek.isEnabled = true
                binding.seek.min = 0
                binding.seek.max = binding.playerView.getPlayer(this).duration.toInt()
                binding.timeTotal.text = binding.playerView.getPlayer(this).duration.toLong().toHms
            }
    }

    /**
     * Playback start hides the controls and reposts the watch loop, which saves the position at
     * once.
     */
    override fun onPlay(event: PlayEvent?) {
        binding.btnPlayPause.setImageResource(R.drawable.ic_player_pause)
        hideControl()
        watchUpdateHandler.removeCallbacks(watchUpdateTask)
        watchUpdateHandler.post(watchUpdateTask)
    }

    /**
     * A pause pins the controls with no auto-hide and saves the position immediately.
     */
    override fun onPause(event: PauseEvent?) {
        binding.btnPlayPause.setImageResource(R.drawable.ic_player_play)
        showControl(true)
        watchUpdateHandler.removeCallbacks(watchUpdateTask)
        watchUpdateHandler.post(watchUpdateTask)
        updateWatch()
    }

    /**
     * The duration may be unknown at setup, so both the first frame and buffer changes try
     * fixDuration.
     */
    override fun onFirstFrame(event: FirstFrameEvent?) {
        if(event != null)
            this.fixDuration()
    }

    override fun onBufferChange(p0: BufferChangeEvent?) {
        if(p0 != null)
            this.fixDuration()
    }

    /**
     * The loader shown while fetching stays until the player is ready.
     */
    override fun onReady(p0: ReadyEvent?) {
        if(p0 != null)
            binding.loader.visibility = View.GONE
    }

    /**
     * Any player error ends in the same undismissable dialog that closes the screen.
     */
    override fun onError(p0: ErrorEvent?) {
        var alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setCancelable(false)
        alertDialog.setTitle(R.string.GENERIC_APP_NAME)
        alertDialog.setMessage(R.string.GENERIC_ERROR)
        alertDialog.setPositiveButton(
            R.string.GENERIC_OK
        ) { _, _ -> finish() }
        alertDialog.show()
    }

    /**
     * The event always goes to super first, so focus moves still happen; the result is false
     * except for the consumed case below.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        super.dispatchKeyEvent(event)

        // During an ad, any key hides the controls instantly and resumes the ad, trying again
        // after 800 ms if the player is still not playing.
        if(isPLayingAd) {
            hideControl(0)

            if (binding.playerView.getPlayer(this).state != PlayerState.PLAYING) {
                binding.playerView.getPlayer(this).play()

                val h = Handler(Looper.getMainLooper())
                h.postDelayed({
                    if (binding.playerView.getPlayer(this).state != PlayerState.PLAYING) {
                        binding.playerView.getPlayer(this).play()
                    }
                }, 800)
            }
        } else {
            val currentFocused = currentFocus

            // Media and D-pad keys act only when nothing, the play button or the controls has
            // focus, and only on ACTION_UP; afterwards focus goes back to the play button.
            if (currentFocused == null || currentFocused == binding.btnPlayPause || currentFocused == binding.controls) {
                if (event.action === KeyEvent.ACTION_UP && (event.keyCode === KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || event.keyCode === KeyEvent.KEYCODE_DPAD_CENTER)) {
                    if (this@PlayerTvActivity.binding.playerView.getPlayer(this).state == PlayerState.PLAYING) {
                        binding.playerView.getPlayer(this).pause()
                    } else {
                        binding.playerView.getPlayer(this).play()
                        showControl(false)
                    }
                }
                if (event.action === KeyEvent.ACTION_UP && event.keyCode === KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    binding.playerView.getPlayer(this).pause()
                }
                if (event.action === KeyEvent.ACTION_UP && event.keyCode === KeyEvent.KEYCODE_MEDIA_PLAY) {
                    binding.playerView.getPlayer(this).play()
                }
                if (event.action === KeyEvent.ACTION_UP && event.keyCode === KeyEvent.KEYCODE_DPAD_LEFT) {
                    this.seek(SeekDirection.BACKWARD)
                }
                if (event.action === KeyEvent.ACTION_UP && event.keyCode === KeyEvent.KEYCODE_DPAD_RIGHT) {
                    this.seek(SeekDirection.FOREWARD)
                }

                binding.btnPlayPause.requestFocus()
            }

            // Outside ads, any key shows the controls and restarts their auto-hide.
            showControl(false)

            if ((event.keyCode === KeyEvent.KEYCODE_DPAD_RIGHT || event.keyCode === KeyEvent.KEYCODE_DPAD_LEFT) && event.action === KeyEvent.ACTION_DOWN) {
                val currentFocus = currentFocus
                if (currentFocus != null) {
                    // DPAD_LEFT/RIGHT down from the play button is consumed so focus stays on it.
                    // The seek runs on the matching ACTION_UP.
                    if (currentFocus.nextFocusRightId == R.id.controls) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Moves 10 seconds per press and applies the result to the player once, 800 ms after the last
     * press.
     */
    private fun seek(direction: SeekDirection) {
        if(isPlayerActive()) {
            // A press within 800 ms of the previous one builds on seekPosition instead of the
            // player position. From 100 s, three quick right presses give 130 s and a single seek.
            if(lastSeek + 800 <= Date().time)
                seekPosition = binding.playerView.getPlayer(this).position

            lastSeek = Date().time

            when(direction) {
                SeekDirection.BACKWARD -> {
                    seekPosition -= 10.0

                    if(seekPosition < 0.0)
                        seekPosition = 0.0
                }
                SeekDirection.FOREWARD -> {
                    // Forward stops short of the end. With duration 605 and target 598, 608 is not
                    // below 605, so the target stays at 598.
                    if(seekPosition + 10 < binding.playerView.getPlayer(this).duration)
                        seekPosition += 10
                }
            }

            binding.seek.progress = seekPosition.toInt()
            binding.timeElapsed.text = seekPosition.toLong().toHms

            // The player pauses and the one-second loop stops, so the loop cannot overwrite the
            // previewed position on the bar.
            binding.playerView.getPlayer(this).pause()

            seekUpdateHandler.removeCallbacks(updateSeekTask)
            seekTimer.cancel()
            // A fresh Timer replaces the cancelled one, which restarts the 800 ms wait on each
            // press.
            seekTimer = java.util.Timer()
            seekTimer.schedule(object : java.util.TimerTask() {
                override fun run() {
                    // The timer thread cannot touch views, so the work runs on the main thread.
                    // The loop is reposted only while resumed, since otherwise onResume will post
                    // it.
                    runOnUiThread {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            seekUpdateHandler.post(updateSeekTask)
                        }
                        binding.playerView.getPlayer(this@PlayerTvActivity).seek(seekPosition)
                        binding.playerView.getPlayer(this@PlayerTvActivity).play()
                    }
                }
            }, 800)
        }
    }

    override fun onBuffer(event: BufferEvent?) {}

    /**
     * Marks the ad break and hides the controls instantly. After 1 second it starts playback if
     * the player is not already playing.
     */
    override fun onAdBreakStart(adBreakStartEvent: AdBreakStartEvent) {
        System.out.println("PLAYER_AD:::onAdBreakStart")
        isPLayingAd = true
        hideControl(0)

        val h = Handler(Looper.getMainLooper())
        h.postDelayed({
            if (binding.playerView.getPlayer(this).state != PlayerState.PLAYING) {
                binding.playerView.getPlayer(this).play()
            }
        }, 1000)
    }

    /**
     * Clears the ad flag, so keys and showControl work normally again.
     */
    override fun onAdBreakEnd(adBreakEndEvent: AdBreakEndEvent) {
        System.out.println("PLAYER_AD:::onAdBreakEnd")
        isPLayingAd = false
    }

    /**
     * Sends a play_progress analytics event with the video id, mapped content type and percent;
     * nothing is sent while no video is loaded.
     */
    private fun sendProgressEvent(perc: Int) {
        val params = Bundle()

        if(video != null) {
            params.putString("item_id", video?.id)
            params.putString("content_type", AnalyticsPlayType.type(video?.content_type))
            params.putInt("progress", perc)

            AnalyticsHelper.sendEvent("play_progress", params)
        } else {
            params.putInt("progress", perc)
        }
    }
}
