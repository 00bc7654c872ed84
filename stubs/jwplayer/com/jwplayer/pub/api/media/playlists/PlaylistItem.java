// Stand-in for the JW Player SDK: one playlist entry (media file, poster image, start time in seconds).
package com.jwplayer.pub.api.media.playlists;

import com.jwplayer.pub.api.media.captions.Caption;

import java.util.Collections;
import java.util.List;

/** The app sets only file, image and start time; the other parts are absent (null or empty). */
public final class PlaylistItem {
    private final String file;
    private final String image;
    private final int startTime;

    private PlaylistItem(Builder b) {
        file = b.file;
        image = b.image;
        startTime = b.startTime;
    }

    public String getFile() {
        return file;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return null;
    }

    public String getMediaId() {
        return null;
    }

    public DrmConfig getDrmConfig() {
        return null;
    }

    public List<MediaSource> getSources() {
        return Collections.emptyList();
    }

    public List<Caption> getTracks() {
        return Collections.emptyList();
    }

    public List<ExternalMetadata> getExternalMetadata() {
        return Collections.emptyList();
    }

    public static final class Builder {
        private String file;
        private String image;
        private int startTime;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder startTime(int startTime) {
            this.startTime = startTime;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
