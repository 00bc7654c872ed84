// Stand-in for the JW Player SDK: internal holder of the current playback engine (null until one is made).
package com.longtailvideo.jwplayer.f.b;

public final class c {
    public com.longtailvideo.jwplayer.player.b_2 e;
}
