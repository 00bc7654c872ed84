// Stand-in for the JW Player SDK: what setup() loads: playlist, autostart, UI and ad options.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.configuration.ads.ima.ImaVmapAdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public final class PlayerConfig {
    private final List<PlaylistItem> playlist;
    private final boolean autostart;
    /**
     * Stored but given no getter, so nothing reads the UI settings in this stub; the SDK's
     * PlayerConfig hands them back through getUiConfig().
     */
    private final UiConfig uiConfig;
    private final ImaVmapAdvertisingConfig advertisingConfig;

    private PlayerConfig(Builder b) {
        playlist = b.playlist;
        autostart = b.autostart;
        uiConfig = b.uiConfig;
        advertisingConfig = b.advertisingConfig;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public boolean getAutostart() {
        return autostart;
    }

    public ImaVmapAdvertisingConfig getAdvertisingConfig() {
        return advertisingConfig;
    }

    public static final class Builder {
        private List<PlaylistItem> playlist;
        private boolean autostart;
        private UiConfig uiConfig;
        private ImaVmapAdvertisingConfig advertisingConfig;

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder autostart(Boolean autostart) {
            this.autostart = Boolean.TRUE.equals(autostart);
            return this;
        }

        public Builder uiConfig(UiConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        public Builder advertisingConfig(ImaVmapAdvertisingConfig advertisingConfig) {
            this.advertisingConfig = advertisingConfig;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
