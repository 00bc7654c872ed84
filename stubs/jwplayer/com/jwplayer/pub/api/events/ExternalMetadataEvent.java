// Stand-in for the JW Player SDK: the event an external-metadata listener receives.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

public final class ExternalMetadataEvent {
    private final JWPlayer player;
    private final ExternalMetadata metadata;

    public ExternalMetadataEvent(JWPlayer player, ExternalMetadata metadata) {
        this.player = player;
        this.metadata = metadata;
    }
}
