// Stand-in for the JW Player SDK: an ad schedule given by one VMAP tag URL.
package com.jwplayer.pub.api.configuration.ads.ima;

public final class ImaVmapAdvertisingConfig {
    private final String tag;

    private ImaVmapAdvertisingConfig(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public static final class Builder {
        private String tag;

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public ImaVmapAdvertisingConfig build() {
            return new ImaVmapAdvertisingConfig(tag);
        }
    }
}
