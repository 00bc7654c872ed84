/*
 * Tracks a playlist item's external metadata entries and delivers each one as an
 * ExternalMetadataEvent to the registered listeners. a(List) resets the per-entry state map,
 * cancels earlier PlayerMessages and schedules one message per entry at its start time. Once
 * onPlay has set the playing flag, entries fire directly; before that they are marked QUEUED, and
 * onPlay fires them. onPlaylistItem clears the flag and loads the new item's list, and onSeek
 * re-marks entries so that those covering the seek position fire at the next play.
 */
package com.longtailvideo.jwplayer;

import androidx.media3.exoplayer.PlayerMessage;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.ExternalMetadataEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.longtailvideo.jwplayer.f.a.a.h;
import com.longtailvideo.jwplayer.f.a.b.k;
import com.longtailvideo.jwplayer.f.a.b.l;
import com.longtailvideo.jwplayer.f.a.b.p;
import com.longtailvideo.jwplayer.f.b.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class b_2 implements JWPlayer.PlayerInitializationListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSeekListener {
    /**
     * Maps each entry to its delivery state, so a list that holds the same entry twice keeps only
     * one slot.
     */
    public HashMap<ExternalMetadata, a> a_3;
    /**
     * Copy-on-write, so listeners can be added or removed while b() iterates, without a
     * ConcurrentModificationException.
     */
    public Set<VideoPlayerEvents.OnExternalMetadataListener> b;
    private final h<k> f;
    private final h<l> g;
    private final h<p> h;
    private JWPlayer i;
    private com.jwplayer.b.b.a e;
    /**
     * True once onPlay has run for the current playlist item; onPlaylistItem resets it.
     */
    private boolean c = false;


    @Override
    public final void onPlayerInitialized(JWPlayer jwPlayer) {
        // Until this runs, i is null, and events built in b() carry a null player.
        i = jwPlayer;
    }

    // Delivery state of a metadata entry
    enum a {
        NOT_FIRED,
        QUEUED,
        FIRED
    }

    /**
     * Messages scheduled by a(), kept so that the next a(List) can cancel them before scheduling
     * again.
     */
    private ArrayList<PlayerMessage> d;

    public b_2(h<p> seekEvents, h<k> playEvents, h<l> playlistEvents, com.jwplayer.b.b.a providerTracker) {
        a_3 = new HashMap<>();
        d = new ArrayList<>();
        b = new CopyOnWriteArraySet<>();
        this.f = playEvents;
        this.g = playlistEvents;
        this.h = seekEvents;
        this.f.a(k.PLAY, this);
        this.g.a(l.PLAYLIST_ITEM, this);
        this.h.a(p.SEEK, this);
        this.e = providerTracker;
    }


    /**
     * Sets External Metadata
     *
     * @param metadataList The metadata to set
     */
    public final void a(List<ExternalMetadata> metadataList) {
        a_3.clear();

        for (PlayerMessage message : d) {
            message.cancel();
        }
        d.clear();

        if (metadataList != null && metadataList.size() > 0) {
            for (ExternalMetadata metadata : metadataList) {
                a_3.put(metadata, a.NOT_FIRED);
            }
            a();
        }
    }

    private void a(ExternalMetadata metadata) {
        if (c) {
            if (a_3.get(metadata) != a.FIRED) {
                b(metadata);
            }
        } else {
            a_3.put(metadata, a.QUEUED);
        }
    }

    private void b(ExternalMetadata metadata) {
        metadata.getId();
        metadata.getStartTime();
        metadata.getEndTime();

        // Marked FIRED before listeners are notified, so a(ExternalMetadata) skips the entry if
        // its scheduled message arrives later during playback.
        a_3.put(metadata, a.FIRED);
        ExternalMetadataEvent metadataEvent = new ExternalMetadataEvent(i, metadata);
        for (VideoPlayerEvents.OnExternalMetadataListener listener : b) {
            listener.onMeta(metadataEvent);
        }
    }

    private void a() {
        if (a_3 != null) {
            for (ExternalMetadata metadata : a_3.keySet()) {
                if (((c) e.a()).e != null) {
                    // The position is the start time in seconds times 1000, truncated by the int
                    // cast: 12.3456 s becomes 12345.
                    PlayerMessage message = ((com.longtailvideo.jwplayer.player.b_2) ((c) e.a()).e)
                            .a((int) (metadata.getStartTime() * 1000), metadata, this::a);
                    d.add(message);
                }
            }
        }
    }

    // Events

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        c = false;
        a(playlistItemEvent.getPlaylistItem().getExternalMetadata());
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        c = true;
        a();
        if (a_3 != null) {
            for (ExternalMetadata metadata : a_3.keySet()) {
                if (a_3.get(metadata) == a.QUEUED) {
                    b(metadata);
                }
            }
        }
    }

    @Override
    public final void onSeek(SeekEvent seekEvent) {
        // First, set all to NOT_FIRED
        for (ExternalMetadata metadata : a_3.keySet()) {
            // Replacing the value of an existing key is not a structural change, so it is allowed
            // while iterating keySet().
            a_3.put(metadata, a.NOT_FIRED);
        }
        // Then queue any whose range contains the seek offset
        for (ExternalMetadata metadata : a_3.keySet()) {
            double offset = seekEvent.getOffset();
            // Both ends are inclusive: for start 10 and end 20, offsets 10 and 20 queue the entry,
            // but 20.5 does not.
            if (offset >= metadata.getStartTime() && offset <= metadata.getEndTime()) {
                a_3.put(metadata, a.QUEUED);
            }
        }
    }
}
