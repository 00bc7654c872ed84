// Stand-in for the JW Player SDK: internal playback engine over a media3 ExoPlayer.
package com.longtailvideo.jwplayer.player;

import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.PlayerMessage;

import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

import java.util.function.Consumer;

public final class b_2 {
    private final ExoPlayer player;

    public b_2(ExoPlayer player) {
        this.player = player;
    }

    /** Hands metadata to target on the main thread when playback reaches positionMs. */
    public PlayerMessage a(int positionMs, ExternalMetadata metadata, Consumer<ExternalMetadata> target) {
        return player.createMessage((type, payload) -> target.accept((ExternalMetadata) payload))
                .setPosition(positionMs)
                .setPayload(metadata)
                .setLooper(Looper.getMainLooper())
                .send();
    }
}
