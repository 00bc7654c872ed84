// Stand-in for the JW Player SDK: UI options (the stand-in player draws no controls either way).
package com.jwplayer.pub.api.configuration;

public final class UiConfig {
    private final boolean controlsHidden;

    private UiConfig(boolean controlsHidden) {
        this.controlsHidden = controlsHidden;
    }

    public static final class Builder {
        private boolean controlsHidden;

        public Builder hideAllControls() {
            controlsHidden = true;
            return this;
        }

        public UiConfig build() {
            return new UiConfig(controlsHidden);
        }
    }
}
