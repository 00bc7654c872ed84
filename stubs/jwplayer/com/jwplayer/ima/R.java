// Stand-in for the JW Player SDK: the IMA module's R, naming the Material bottom-sheet id the app reaches through it.
package com.jwplayer.ima;

public final class R {
    public static final class id {
        public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;
    }
}
