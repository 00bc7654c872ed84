// Stand-in for the JW Player SDK: a player without decoder or picture; it reads the media's length and size, keeps state and position, and fires the app's listeners on the main thread.
package com.jwplayer.pub.api;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * setup() reads the first playlist item's duration and video size with MediaMetadataRetriever on the
 * main looper (an unreadable file fires ERROR; no duration known gives 0), then fires READY and
 * BUFFER_CHANGE, a zero-length ad break when an ad tag is set, and starts playing when autostart is
 * on. While PLAYING, the position follows SystemClock.uptimeMillis(); at the duration it stops (IDLE).
 */
public class JWPlayer {
    public interface PlayerInitializationListener {
        void onPlayerInitialized(JWPlayer player);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);
    private final FriendlyAdObstructions friendlyAdObstructions = new FriendlyAdObstructions();
    private PlayerState state = PlayerState.IDLE;
    private PlayerConfig config;
    private List<QualityLevel> qualityLevels;
    private double position;
    private double duration;
    private long since;
    private boolean loaded;
    private boolean playRequested;
    private boolean firstFrameSent;
    private int generation;

    public JWPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void addListener(EventType type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) listeners.put(type, list = new CopyOnWriteArrayList<>());
        list.add(listener);
    }

    public synchronized void setup(PlayerConfig config) {
        stop();
        this.config = config;
        List<PlaylistItem> playlist = config.getPlaylist();
        if (playlist == null || playlist.isEmpty()) return;
        PlaylistItem item = playlist.get(0);
        position = item.getStartTime();
        playRequested = config.getAutostart();
        fire(EventType.BUFFER);
        int load = generation;
        main.post(() -> load(load, item.getFile()));
    }

    private void load(int load, String file) {
        String length = null, width = null, height = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.parse(file));
            length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (RuntimeException e) {
            synchronized (this) {
                if (load == generation) fire(EventType.ERROR);
            }
            return;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        synchronized (this) {
            if (load != generation) return;
            duration = length == null ? 0 : Long.parseLong(length) / 1000.0;
            qualityLevels = Collections.singletonList(new QualityLevel(
                    width == null ? -1 : Integer.parseInt(width), height == null ? -1 : Integer.parseInt(height)));
            loaded = true;
            fire(EventType.READY);
            fire(EventType.BUFFER_CHANGE);
            String adTag = config.getAdvertisingConfig() == null ? null : config.getAdvertisingConfig().getTag();
            if (adTag != null && !adTag.isEmpty()) {
                fire(EventType.AD_BREAK_START);
                fire(EventType.AD_PLAY);
                fire(EventType.AD_BREAK_END);
            }
            if (playRequested) start();
        }
    }

    /**
     * As the SDK does, play() and pause() return at once and the player changes state afterwards, on the main
     * thread, reporting the new state through its events (a state read right after the call is still the old one).
     */
    public void play() {
        later(this::start);
    }

    public void pause() {
        later(this::halt);
    }

    private synchronized void later(Runnable change) {
        int current = generation;
        main.post(() -> {
            synchronized (this) {
                if (current == generation) change.run();
            }
        });
    }

    private void start() {
        if (!loaded) {
            playRequested = config != null;
            return;
        }
        advance();
        if (state == PlayerState.PLAYING) return;
        if (duration > 0 && position >= duration) position = 0;
        state = PlayerState.PLAYING;
        since = SystemClock.uptimeMillis();
        fire(EventType.PLAY);
        if (!firstFrameSent) {
            firstFrameSent = true;
            fire(EventType.FIRST_FRAME);
        }
    }

    private void halt() {
        playRequested = false;
        advance();
        if (state != PlayerState.PLAYING) return;
        state = PlayerState.PAUSED;
        fire(EventType.PAUSE);
    }

    /**
     * Moves the position at once and fires no event, whereas the SDK reports a seek to its
     * listeners through SEEK and SEEKED events.
     */
    public synchronized void seek(double position) {
        advance();
        this.position = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        since = SystemClock.uptimeMillis();
    }

    public synchronized void stop() {
        generation++;
        loaded = false;
        playRequested = false;
        firstFrameSent = false;
        state = PlayerState.IDLE;
        position = 0;
        duration = 0;
        qualityLevels = null;
    }

    public synchronized PlayerState getState() {
        advance();
        return state;
    }

    public synchronized double getPosition() {
        advance();
        return position;
    }

    public synchronized double getDuration() {
        return duration;
    }

    public synchronized List<QualityLevel> getQualityLevels() {
        return qualityLevels;
    }

    public FriendlyAdObstructions getFriendlyAdObstructions() {
        return friendlyAdObstructions;
    }

    /** Moves the position on by the time spent PLAYING since the last look. */
    private void advance() {
        if (state != PlayerState.PLAYING) return;
        long now = SystemClock.uptimeMillis();
        position += (now - since) / 1000.0;
        since = now;
        if (duration > 0 && position >= duration) {
            position = duration;
            // Reaching the end only switches to IDLE and fires nothing; the SDK's player instead
            // goes to its COMPLETE state and fires a COMPLETE event.
            state = PlayerState.IDLE;
        }
    }

    private void fire(EventType type) {
        List<EventListener> list = listeners.get(type);
        if (list == null) return;
        for (EventListener listener : list) main.post(() -> deliver(type, listener));
    }

    /**
     * Each event is built with no arguments, so listeners get no player, old state, error message
     * or load time, all of which the SDK's events carry.
     */
    private static void deliver(EventType type, EventListener l) {
        switch (type) {
            case PLAY: ((VideoPlayerEvents.OnPlayListener) l).onPlay(new PlayEvent()); break;
            case PAUSE: ((VideoPlayerEvents.OnPauseListener) l).onPause(new PauseEvent()); break;
            case READY: ((VideoPlayerEvents.OnReadyListener) l).onReady(new ReadyEvent()); break;
            case BUFFER: ((VideoPlayerEvents.OnBufferListener) l).onBuffer(new BufferEvent()); break;
            case BUFFER_CHANGE: ((VideoPlayerEvents.OnBufferChangeListener) l).onBufferChange(new BufferChangeEvent()); break;
            case FIRST_FRAME: ((VideoPlayerEvents.OnFirstFrameListener) l).onFirstFrame(new FirstFrameEvent()); break;
            case ERROR: ((VideoPlayerEvents.OnErrorListener) l).onError(new ErrorEvent()); break;
            case AD_PLAY: ((AdvertisingEvents.OnAdPlayListener) l).onAdPlay(new AdPlayEvent()); break;
            case AD_BREAK_START: ((AdvertisingEvents.OnAdBreakStartListener) l).onAdBreakStart(new AdBreakStartEvent()); break;
            case AD_BREAK_END: ((AdvertisingEvents.OnAdBreakEndListener) l).onAdBreakEnd(new AdBreakEndEvent()); break;
        }
    }
}
