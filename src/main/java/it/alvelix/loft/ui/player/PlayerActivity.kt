/*
 * Plays one video in a JWPlayer view, either a remote item loaded through PlayerViewModel or a
 * downloaded item from DownloadVideoManager, chosen by the intent extras. onCreate registers the
 * player listeners, then builds the UI and the LiveData observer, then reads the extras. Each
 * loadPlayer overload builds a one-item playlist with an optional resume offset; the remote one
 * can swap in a local file and attach a VMAP ad tag. While the activity is resumed, two
 * main-looper loops run: one updates the seek bar and sends analytics progress milestones, the
 * other saves the watched position through a GraphQL mutation. Player events toggle the overlay
 * controls, set the orientation and seek range once media size and duration are known, and close
 * the activity on error.
 */
package it.alvelix.loft.ui.player

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.SeekBar

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.cast.framework.CastButtonFactory
import com.jwplayer.pub.api.FriendlyAdObstruction
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.configuration.ads.ima.ImaVmapAdvertisingConfig
import com.jwplayer.pub.api.events.AdBreakStartEvent
import com.jwplayer.pub.api.events.AdPlayEvent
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

import it.alvelix.loft.App
import it.alvelix.loft.R
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.data.AnalyticsPlayType
import it.alvelix.loft.databinding.ActivityPlayerBinding
import it.alvelix.loft.download.DownloadVideoItem
import it.alvelix.loft.download.DownloadVideoManager
import it.alvelix.loft.extension.toHms
import it.alvelix.loft.extension.isTablet
import it.alvelix.loft.fragment.MyVideo
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.type.VideoProviderEnum
import it.alvelix.loft.util.activity.CastActivity

import java.io.File
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import com.apollographql.apollo3.exception.ApolloException
import it.alvelix.loft.UpdateWatchedMutation
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.type.AddWatchingInput

/**
 * Acts as the listener for every player and ad event type registered in initPlayer, so the
 * callbacks near the end of the class are its only view of playback state.
 */
class PlayerActivity : CastActivity(),
	VideoPlayerEvents.OnPlayListener,
	VideoPlayerEvents.OnPauseListener,
	VideoPlayerEvents.OnBufferChangeListener,
	VideoPlayerEvents.OnBufferListener,
	VideoPlayerEvents.OnReadyListener,
	VideoPlayerEvents.OnErrorListener,
	VideoPlayerEvents.OnFirstFrameListener,
	AdvertisingEvents.OnAdPlayListener,
	AdvertisingEvents.OnAdBreakStartListener {

	/**
	 * Fade duration in milliseconds for the overlay controls; hideControl can override it, and ad
	 * breaks pass 0.
	 */
	private val ANIM_TIME = 200L
	/**
	 * Delay in milliseconds before showControl(false) hides the controls again.
	 */
	private val hideControllerTime = 2000L
	private lateinit var binding: ActivityPlayerBinding
	private lateinit var playerViewModel: PlayerViewModel

	/**
	 * A cancelled Timer cannot schedule again, so showControl and chromecastSessionStart each
	 * build a fresh Timer rather than reuse the old one.
	 */
	private var hideControllerTimer = Timer()
	/**
	 * Set by fixOrientation once a quality level with a known size is seen, so later buffer
	 * changes do not request the orientation again.
	 */
	private var orientationFixed = false
	private var controlVisible = false
	/**
	 * True while the user drags the seek bar, so updateSeekTask leaves the bar alone during the
	 * drag.
	 */
	private var seekTracking = false

	/**
	 * Both handlers are created in initUI on the main looper. onResume posts to them, so they must
	 * exist before the first onResume.
	 */
	lateinit var seekUpdateHandler: Handler
	lateinit var watchUpdateHandler: Handler

	/**
	 * Whichever of these is set tells updateWatch and sendProgressEvent which item is playing; the
	 * next-episode button clears both.
	 */
	private var video: MyVideo? = null
	private var videoLocal: DownloadVideoItem? = null

	/**
	 * Each flag is set the first time its percentage is reached, so its analytics event is sent
	 * only once while the flag stays true.
	 */
	private var progress0sended = false
	private var progress25sended = false
	private var progress50sended = false
	private var progress75sended = false
	private var progress90sended = false
	private var progress100sended = false

	/**
	 * Runs once per second on the main looper. It reads the player only while it is PLAYING, and
	 * it reposts itself in every state.
	 */
	private val updateSeekTask: Runnable = object : Runnable {
		override fun run() {
			val player = binding.playerView.getPlayer(this@PlayerActivity)
			if (player.state == PlayerState.PLAYING) {
				if (!seekTracking) {
					// The seek bar works in whole seconds, because fixDuration sets its max to the
					// duration in seconds.
					binding.seek.progress = player.position.toInt()

					val duration = player.duration.toFloat()
					val time = player.position.toFloat()
					// With a duration of 0 the division would give infinity or NaN, and roundToInt
					// throws on NaN. Skipping time 0 means even the 0% event waits until playback
					// has moved.
					if (time != 0f && duration != 0f) {
						// Example: duration 1200 s and position 300 s give 100 / 1200 × 300 = 25.
						// The checks below are cumulative, so one jump past several thresholds
						// sends each unsent milestone in ascending order in the same tick.
						val p = (100.0 / duration * time).roundToInt()
						if (p >= 0 && !progress0sended) {
							progress0sended = true
							sendProgressEvent(0)
						}
						if (p >= 25 && !progress25sended) {
							progress25sended = true
							sendProgressEvent(25)
						}
						if (p >= 50 && !progress50sended) {
							progress50sended = true
							sendProgressEvent(50)
						}
						if (p >= 75 && !progress75sended) {
							progress75sended = true
							sendProgressEvent(75)
						}
						if (p >= 90 && !progress90sended) {
							progress90sended = true
							sendProgressEvent(90)
						}
						if (p >= 100 && !progress100sended) {
							progress100sended = true
							sendProgressEvent(100)
						}
					}
				}
				binding.timeElapsed.text = player.position.toLong().toHms
			}
			// Keeps polling across pauses until onPause or loadPlayer removes the callback.
			seekUpdateHandler.postDelayed(this, 1000)
		}
	}
	/**
	 * Saves the watch position every 10 seconds and stops rescheduling once the activity is
	 * destroyed.
	 */
	private val watchUpdateTask: Runnable = object : Runnable {
		override fun run() {
			updateWatch()
			if (!isDestroyed) watchUpdateHandler.postDelayed(this, 10000)
		}
	}
	/**
	 * Position in seconds last sent by updateWatch; positions within 3 seconds of it are not sent
	 * again.
	 */
	private var lastPosSended = 0.0

	/**
	 * Counts the cast retries scheduled by chromecastSessionStart, which stops retrying at 5.
	 */
	var castRetry = 0
	private var castTimer = Timer()

	/**
	 * initUI must run before initData: initUI creates the handlers and the video observer that
	 * initData's retrieveVideo call ends up feeding.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityPlayerBinding.inflate(layoutInflater)
		playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
		setContentView(binding.root)
		initChromecast()
		initPlayer()
		initUI()
		initData()
	}

	/**
	 * Together with onResume, this keeps both loops running only while the activity is in the
	 * foreground.
	 */
	override fun onPause() {
		super.onPause()
		seekUpdateHandler.removeCallbacks(updateSeekTask)
		watchUpdateHandler.removeCallbacks(watchUpdateTask)
	}

	/**
	 * Cancels any pending cast retry, so its TimerTask does not call chromecastSessionStart after
	 * destruction.
	 */
	override fun onDestroy() {
		super.onDestroy()
		castTimer.cancel()
	}

	override fun onResume() {
		super.onResume()
		seekUpdateHandler.post(updateSeekTask)
		watchUpdateHandler.post(watchUpdateTask)
	}

	/**
	 * Only a remote video can be handed to the cast device; when only videoLocal is set, nothing
	 * happens. Timer retries re-enter from a background thread, and the Main dispatcher moves the
	 * work back to the UI thread.
	 */
	override fun chromecastSessionStart() {
		CoroutineScope(Dispatchers.Main)
			.async {
				video?.let { video ->
					binding.playerView.getPlayer(this@PlayerActivity).pause()
					if (mCastSession != null
						&& mCastSession!!.isConnected) {
						playVideoOnChromecast(
							video,
							binding.playerView.getPlayer(this@PlayerActivity).position.toInt()
						)
						// The local player stays paused and the activity closes once the cast
						// device has the video and its current position.
						finish()
					} else if (castRetry < 5) {
						// the cast session may not be connected yet: retry a bit later
						castTimer.cancel()
						castTimer = Timer()
						// Retries after 1 second. castRetry is checked before scheduling and
						// increased when the task runs, so at most 5 retries follow the first
						// attempt.
						castTimer.schedule(object : TimerTask() {
							override fun run() {
								castRetry++
								chromecastSessionStart()
							}
						}, 1000)
					}
				}
			}
	}

	private fun initUI() {

		// Both loops touch views, so they are bound to the main looper.
		seekUpdateHandler = Handler(Looper.getMainLooper())
		watchUpdateHandler = Handler(Looper.getMainLooper())

		val mediaRouteButton = binding.btnCast
		CastButtonFactory.setUpMediaRouteButton(applicationContext, mediaRouteButton);

		// Lays the content out edge to edge and hides the system bars; a swipe shows them only for
		// a moment.
		WindowCompat.setDecorFitsSystemWindows(window, false)

		WindowInsetsControllerCompat(window, binding.root).let { controller ->
			controller.hide(WindowInsetsCompat.Type.systemBars())
			controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
		}

		// Shows the loader for each new value. A video with a provider id from another provider
		// just closes the activity. A null video or a missing provider id shows a dialog that
		// cannot be dismissed, and its OK button closes the activity.
		playerViewModel.video.observe(this) { video ->
			binding.loader.visibility = View.VISIBLE
			if (video?.video?.provider_id != null) {
				this.video = video
				if (video.video?.provider == VideoProviderEnum.JWP) {
					loadPlayer(video)
				} else finish()
			} else {
				AlertDialog.Builder(this).apply {
					setCancelable(false)
					setTitle(R.string.GENERIC_APP_NAME)
					setMessage(R.string.GENERIC_ERROR)
					setPositiveButton(
						R.string.GENERIC_OK
					) { _, _ ->
						finish()
					}
					show()
				}
			}
		}

		// The player is always stopped; the loops, the fields and the new request follow only when
		// a next episode id exists. The new video then arrives through the observer and restarts
		// the loops in loadPlayer.
		binding.epNext.setOnClickListener {
			binding.playerView.getPlayer(this).stop()
			video?.next_episode?.id?.let { id ->

				seekUpdateHandler.removeCallbacks(updateSeekTask)
				watchUpdateHandler.removeCallbacks(watchUpdateTask)
				video = null
				videoLocal = null
				binding.loader.visibility = View.VISIBLE
				// load next ep
				playerViewModel.retrieveVideo(id)
			}
		}
		// Resuming playback also shows the controls with auto-hide.
		binding.btnPlayPause.setOnClickListener {
			if (binding.playerView.getPlayer(this).state == PlayerState.PLAYING) {
				binding.playerView.getPlayer(this).pause()
			} else {
				binding.playerView.getPlayer(this).play()
				showControl(false)
			}
		}
		// Jumps 10 seconds only if the target is before the end; for example, position 595 of 600
		// stays where it is. isPlayerActive limits this to the playing or paused state.
		binding.btnForward.setOnClickListener {
			if (isPlayerActive()) {
				val time = binding.playerView.getPlayer(this).position + 10
				if (time < binding.playerView.getPlayer(this).duration) {
					binding.playerView.getPlayer(this).seek(time)
				}
			}
		}
		// Clamps at the start; for example, position 4 seeks to 0.
		binding.btnBackward.setOnClickListener {
			if (isPlayerActive()) {
				var time = binding.playerView.getPlayer(this).position - 10
				if (time < 0) time = 0.0
				binding.playerView.getPlayer(this).seek(time)
			}
		}
		// Both the overlay and the player view toggle the controls on tap, sharing controlVisible.
		binding.controls.setOnClickListener {
			controlVisible = !controlVisible
			if (controlVisible) showControl(false) else hideControl()
		}
		binding.playerView.setOnClickListener {
			controlVisible = !controlVisible
			if (controlVisible) showControl(false) else hideControl()
		}
		binding.btnCast.setOnClickListener {

		}
		binding.btnBack.setOnClickListener {
			finish()
		}
		binding.seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

			override fun onProgressChanged(seekBar: SeekBar?, p1: Int, fromUser: Boolean) {

			}

			// Playback pauses during the drag and resumes in onStopTrackingTouch after the seek.
			override fun onStartTrackingTouch(seekBar: SeekBar?) {
				seekTracking = true
				binding.playerView.getPlayer(this@PlayerActivity).pause()
			}

			override fun onStopTrackingTouch(seek: SeekBar?) {
				seekTracking = false
				seek?.let {
					// The bar's progress is already in seconds, so it is passed straight to seek.
					binding.playerView.getPlayer(this@PlayerActivity).seek(seek.progress.toDouble())
					binding.playerView.getPlayer(this@PlayerActivity).play()
				}
			}

		})
	}

	/**
	 * Without extras, the activity closes at once. Both keys are checked independently. An unknown
	 * local id leaves the player unloaded, with no message.
	 */
	private fun initData() {
		intent.extras?.let { extras ->
			if (extras.containsKey(SHOW_ID)) {
				binding.loader.visibility = View.VISIBLE
				playerViewModel.retrieveVideo(extras.getString(SHOW_ID)!!)
			}
			if (extras.containsKey(LOCAL_VIDEO_ID)) {
				val id = extras.getString(LOCAL_VIDEO_ID)!!
				DownloadVideoManager.instance.getItem(id)?.let { item -> loadPlayer(item) }
			}
		} ?: finish()
	}

	/**
	 * Registers this activity for the nine player and ad event types it implements.
	 */
	private fun initPlayer() {
		println("PLAYER_AD:::add listeners")
		val licenseUtil = LicenseUtil()
		licenseUtil.setLicenseKey(this, "YOUR_JWPLAYER_LICENSE_KEY")
		this.binding.playerView.getPlayer(this).addListener(EventType.PLAY, this)
		this.binding.playerView.getPlayer(this).addListener(EventType.PAUSE, this)
		this.binding.playerView.getPlayer(this).addListener(EventType.READY, this)
		this.binding.playerView.getPlayer(this).addListener(EventType.BUFFER, this)
		this.binding.playerView.getPlayer(this).addListener(EventType.BUFFER_CHANGE, this)
		this.binding.playerView.getPlayer(this).addListener(EventType.FIRST_FRAME, this)
		this.binding.playerView.getPlayer(this).addListener(EventType.ERROR, this)
		this.binding.playerView.getPlayer(this).addListener(EventType.AD_PLAY, this)
		this.binding.playerView.getPlayer(this).addListener(EventType.AD_BREAK_START, this)
	}

	/**
	 * Plays a downloaded file from the app's files directory with no ads. It does not start the
	 * loops; onResume does that. It also sends a select_play event with can_view set to true.
	 */
	private fun loadPlayer(video: DownloadVideoItem) {
		videoLocal = video
		val bundle = Bundle()
		bundle.putString("item_id", video.id)
		bundle.putString("content_type", AnalyticsPlayType.type(video.contentType))
		bundle.putBoolean("can_view", true)
		AnalyticsHelper.sendEvent("select_play", bundle)
		val file = File(App.instance.filesDir, video.location!!)
		// LAST_SECOND is consumed here and removed from the intent, so any later load in this
		// activity starts at 0.
		val startOffset: Int = if (intent?.extras != null
			&& intent?.extras!!.containsKey(LAST_SECOND)
		) {
			val time = intent?.extras!!.getInt(LAST_SECOND)
			intent?.removeExtra(LAST_SECOND)
			time
		} else 0

		// A max of 0 is the marker that fixDuration uses to set the real range once the duration
		// is known.
		binding.seek.max = 0
		val item = PlaylistItem.Builder()
			.startTime(startOffset)
			.file("file://${file.absolutePath}")
			.build()
		val playlist = ArrayList<PlaylistItem>()
		playlist.add(item)

		// The player's own controls are hidden because this activity draws its own overlay.
		val uiConfig = UiConfig.Builder()
			.hideAllControls()
			.build()
		val config = PlayerConfig.Builder()
			.playlist(playlist)
			.autostart(true)
			.uiConfig(uiConfig)
			.build()
		binding.playerView.getPlayer(this).setup(config)
		binding.title.text = video.title ?: ""
	}

	private fun loadPlayer(video: MyVideo) {
		// Removing before posting restarts both loops immediately and avoids queuing the same
		// runnable twice, which would double its rate.
		seekUpdateHandler.removeCallbacks(updateSeekTask)
		watchUpdateHandler.removeCallbacks(watchUpdateTask)
		seekUpdateHandler.post(updateSeekTask)
		watchUpdateHandler.post(watchUpdateTask)

		// The next-episode button appears only when an id exists and there is no availability
		// error.
		binding.epNext.visibility = if (video.next_episode?.id != null
			&& video.next_episode?.content_availability_error == null) View.VISIBLE else View.GONE

		// RESUME=====================================================================
		var startOffset: Int = if (intent?.extras != null
			&& intent?.extras!!.containsKey(LAST_SECOND)
		) {
			val time = intent.extras!!.getInt(LAST_SECOND)
			intent.removeExtra(LAST_SECOND)
			time
		} else 0

		binding.seek.max = 0
		val mediaId = video.video!!.provider_id!!
		// Builds the HLS manifest URL on the JWPlayer CDN by putting provider_id into the
		// template.
		var url = "https://cdn.jwplayer.com/manifests/[ID].m3u8".replace("[ID]", mediaId)
		println("VIDEO::: $url")
		// LOCAL PLAYBACK==============================================================
		DownloadVideoManager.instance.items
			.filter { it.id == video.id && (it.video_id ?: "-") == video.video?.provider_id }
			.forEach { item ->
				val file = File(App.instance.filesDir, item.location ?: "--")
				// Only downloads with the same id and a video_id equal to provider_id reach this
				// check; a null video_id becomes "-" and cannot match. If several files exist, the
				// last one in the list supplies the URL.
				if (file.exists()) {
					println("player: video local")
					url = "file://${file.absolutePath}"
				}
			}
		// PLAYBACK====================================================================
		println("PLAYER_AD:::init")
		// The poster image comes from asset_horizontal, and the start time comes from the resume
		// offset read above.
		val item = PlaylistItem.Builder()
			.startTime(startOffset)
			.file(url)
			.image(video.asset_horizontal)
			.build()
		val playlist = ArrayList<PlaylistItem>()
		playlist.add(item)

		val uiConfig = UiConfig.Builder()
			.hideAllControls()
			.build()
		// Kept as a builder so the ad config can be added before build() below.
		val config = PlayerConfig.Builder()
			.playlist(playlist)
			.autostart(true)
			.uiConfig(uiConfig)
		// ADS
		video.android_adv_url?.let { url ->
			val category: String = video.categories?.firstOrNull { it != null }?.slug ?: ""
			val program: String = video.season?.series?.title ?: video.title ?: ""
			// Adds a millisecond correlator, the web route, the duration (0 when unknown), and
			// cust_params holding the first non-null category's slug and the series title, or else
			// the video title.
			val myUrl = Uri.parse(url)
				?.buildUpon()
				?.appendQueryParameter("correlator", "${System.currentTimeMillis()}")
				?.appendQueryParameter("description_url", video.web_route ?: "")
				?.appendQueryParameter("vid_d", "${video.duration ?: 0}")
				?.appendQueryParameter(
					"cust_params",
					"category=$category&program=$program"
				)
				?.build()

			val adConfig = ImaVmapAdvertisingConfig.Builder()
				.tag(myUrl.toString())
				.build()

			// Declares the custom controls and the loader as friendly obstructions, so the ad SDK
			// does not count them as covering the ad.
			binding.playerView.getPlayer(this).friendlyAdObstructions.apply {
				add(FriendlyAdObstruction(
					binding.controls,
					FriendlyAdObstruction.Purpose.VIDEO_CONTROLS,
					"Video controls"))
				add(FriendlyAdObstruction(
					binding.loader,
					FriendlyAdObstruction.Purpose.VIDEO_CONTROLS,
					"Video loader"))
			}

			config.advertisingConfig(adConfig)
		}

		binding.playerView.getPlayer(this).setup(config.build())
		binding.title.text = video.title ?: ""
	}

	/**
	 * Sends only when the position is above 0, a profile and an item exist, and the position has
	 * moved more than 3 seconds. For example, after 120 a position of 122 is skipped, while 130 is
	 * sent and recorded.
	 */
	private fun updateWatch() {
		val pos = binding.playerView.getPlayer(this).position
		val profileId = UserDataManager.instance.getProfileId()
		// Falls back to the local item's id when no remote video is set.
		val itemId = video?.id ?: videoLocal?.id
		if (pos > 0
			&& profileId != null
			&& itemId != null
			&& kotlin.math.abs(lastPosSended - pos) > 3) {
			lastPosSended = pos
			// lastPosSended is updated before the request, and an ApolloException is ignored, so a
			// failed send is not retried until the position moves more than 3 seconds again.
			CoroutineScope(Dispatchers.Main)
				.async {
					try {
						GraphQL.instance.client.mutation(
							UpdateWatchedMutation(
								AddWatchingInput(
									profileId, itemId, pos.toInt()
								)
							)
						).execute()
					} catch (_: ApolloException) {
					}
				}
		}
	}

	/**
	 * Cancels any pending auto-hide, fades the controls out and sets them to GONE only when the
	 * animation ends.
	 */
	private fun hideControl(animationTime: Long? = null) {
		hideControllerTimer.cancel()
		controlVisible = false
		binding.controls.clearAnimation()
		val a = AlphaAnimation(1.0f, 0.0f)
		a.duration = animationTime ?: ANIM_TIME
		a.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationEnd(p0: Animation?) {
				binding.controls.visibility = View.GONE
			}
			override fun onAnimationStart(p0: Animation?) {
			}
			override fun onAnimationRepeat(p0: Animation?) {
			}
		})
		binding.controls.startAnimation(a)
	}

	/**
	 * Pass true to keep the controls up, as on pause; false schedules hideControl after
	 * hideControllerTime on the UI thread. The fade-in runs only if the controls are not already
	 * visible.
	 */
	private fun showControl(alwaysVisible: Boolean) {
		controlVisible = true
		hideControllerTimer.cancel()
		if (!alwaysVisible) {
			hideControllerTimer = Timer()
			hideControllerTimer.schedule(object : TimerTask() {
				override fun run() {
					runOnUiThread { hideControl() }
				}
			}, hideControllerTime)
		}

		binding.controls.clearAnimation()
		val a = AlphaAnimation(0.0f, 1.0f)
		a.duration = ANIM_TIME
		a.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationEnd(p0: Animation?) {
			}
			override fun onAnimationStart(p0: Animation?) { binding.controls.visibility = View.VISIBLE }
			override fun onAnimationRepeat(p0: Animation?) {}
		})
		if (binding.controls.visibility != View.VISIBLE) binding.controls.startAnimation(a)
	}

	private fun isPlayerActive(): Boolean {
		return (binding.playerView.getPlayer(this).state == PlayerState.PLAYING
			|| binding.playerView.getPlayer(this).state == PlayerState.PAUSED)
	}

	/**
	 * Every quality level with a known width and height is visited in this call, so the last one
	 * decides. Portrait media locks phones to portrait and leaves tablets unchanged; landscape
	 * media locks to sensor landscape.
	 */
	private fun fixOrientation() {
		if (binding.playerView.getPlayer(this).qualityLevels != null
			&& !orientationFixed
		) {
			binding.playerView.getPlayer(this).qualityLevels.forEach { availableQuality ->
				if (availableQuality.height != -1
					&& availableQuality.width != -1) {
					orientationFixed = true
					if (availableQuality.height > availableQuality.width) { // vertical
						if (!this.resources.isTablet) { // phones only
							requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
						}
					} else { // horizontal
						requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
					}
				}
			}
		}
	}

	/**
	 * Sets the range only once, while max is still 0. For example, a duration of 1325.6 s gives
	 * max 1325, and the total time is taken from 1325.
	 */
	private fun fixDuration() {
		if (binding.playerView.getPlayer(this).duration > 0) {
			if (binding.seek.max == 0) {
				binding.seek.isEnabled = true
				binding.seek.min = 0
				binding.seek.max = binding.playerView.getPlayer(this).duration.toInt()
				binding.timeTotal.text = binding.playerView.getPlayer(this).duration.toLong().toHms
			}
		}
	}

	/**
	 * When both items are set, videoLocal's values are written last and win. When neither is set,
	 * no event is sent.
	 */
	private fun sendProgressEvent(progress: Int) {
		val bundle = Bundle()
		var can = false
		video?.let { video ->
			bundle.putString("item_id", video.id)
			bundle.putString("content_type", AnalyticsPlayType.type(video.content_type))
			can = true
		}
		videoLocal?.let { video ->
			bundle.putString("item_id", video.id)
			bundle.putString("content_type", AnalyticsPlayType.type(video.contentType))
			can = true
		}
		bundle.putInt("progress", progress)
		if (can) AnalyticsHelper.sendEvent("play_progress", bundle)
	}

	/**
	 * Hides the controls and restarts the watch loop, so the position is checked right away.
	 */
	override fun onPlay(event: PlayEvent) {
		binding.btnPlayPause.setImageResource(R.drawable.ic_player_pause)
		hideControl()
		watchUpdateHandler.removeCallbacks(watchUpdateTask)
		watchUpdateHandler.post(watchUpdateTask)
	}

	/**
	 * Keeps the controls visible and saves the position right away. The reposted loop then sees
	 * the same position and skips it because of the 3-second check.
	 */
	override fun onPause(event: PauseEvent) {
		binding.btnPlayPause.setImageResource(R.drawable.ic_player_play)
		showControl(true)
		watchUpdateHandler.removeCallbacks(watchUpdateTask)
		watchUpdateHandler.post(watchUpdateTask)
		updateWatch()
	}

	override fun onBuffer(event: BufferEvent) {}

	/**
	 * On first frame and on buffer change, the orientation and the seek range are set as soon as
	 * the player reports size and duration.
	 */
	override fun onFirstFrame(event: FirstFrameEvent?) {
		event?.let {
			fixOrientation()
			fixDuration()
		}
	}

	override fun onBufferChange(event: BufferChangeEvent?) {
		event?.let {
			fixOrientation()
			fixDuration()
		}
	}

	/**
	 * The loader shown during loading is hidden once the player is ready.
	 */
	override fun onReady(event: ReadyEvent?) {
		println("player: onReady")
		event?.let {
			binding.loader.visibility = View.GONE}
	}

	/**
	 * Any player error ends the activity after the user taps OK.
	 */
	override fun onError(event: ErrorEvent) {

		AlertDialog.Builder(this).apply {
			setCancelable(false)
			setTitle(R.string.GENERIC_APP_NAME)
			setMessage(R.string.GENERIC_ERROR)
			setPositiveButton(R.string.GENERIC_OK) { _, _ -> finish() }
			show()
		}
	}

	override fun onAdPlay(adPlayEvent: AdPlayEvent) {
		println("PLAYER_AD:::onAdPlay")
	}
	/**
	 * Hides the controls with no fade so they do not cover the ad. After 1 second, calls play if
	 * the player is not playing.
	 */
	override fun onAdBreakStart(adBreakStartEvent: AdBreakStartEvent) {
		println("PLAYER_AD:::onAdBreakStart")
		hideControl(0)

		val handler = Handler(Looper.getMainLooper())
		handler.postDelayed({
			if (binding.playerView.getPlayer(this).state != PlayerState.PLAYING) {
				binding.playerView.getPlayer(this).play()
			}
		}, 1 * 1000)
	}

	/**
	 * Intent extra keys: SHOW_ID selects a remote item, LOCAL_VIDEO_ID selects a download, and
	 * LAST_SECOND is the resume offset in seconds.
	 */
	companion object {
		const val SHOW_ID = "SHOW_ID"
		const val LOCAL_VIDEO_ID = "LOCAL_VIDEO_ID"
		const val LAST_SECOND = "LAST_SECOND"
	}
}
