// Stand-in for the JW Player SDK: a view declared as not hiding the ad, with its purpose and reason.
package com.jwplayer.pub.api;

import android.view.View;

public final class FriendlyAdObstruction {
    public enum Purpose { VIDEO_CONTROLS }

    private final View view;
    private final Purpose purpose;
    private final String reason;

    public FriendlyAdObstruction(View view, Purpose purpose, String reason) {
        this.view = view;
        this.purpose = purpose;
        this.reason = reason;
    }
}
