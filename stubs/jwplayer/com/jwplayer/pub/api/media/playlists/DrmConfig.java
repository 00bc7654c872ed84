// Stand-in for the JW Player SDK: the DRM licence server of a playlist item.
package com.jwplayer.pub.api.media.playlists;

public final class DrmConfig {
    private final String licenseUri;

    public DrmConfig(String licenseUri) {
        this.licenseUri = licenseUri;
    }

    public String getLicenseUri() {
        return licenseUri;
    }
}
