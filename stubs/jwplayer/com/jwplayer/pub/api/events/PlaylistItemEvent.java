// Stand-in for the JW Player SDK: the event sent when a playlist item is loaded.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public final class PlaylistItemEvent {
    private final PlaylistItem playlistItem;

    public PlaylistItemEvent(PlaylistItem playlistItem) {
        this.playlistItem = playlistItem;
    }

    public PlaylistItem getPlaylistItem() {
        return playlistItem;
    }
}
