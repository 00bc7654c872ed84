// Stand-in for the JW Player SDK: one alternative source file of a playlist item.
package com.jwplayer.pub.api.media.playlists;

public final class MediaSource {
    private final String file;

    public MediaSource(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }
}
