// Stand-in for the JW Player SDK: internal event kind PLAY.
package com.longtailvideo.jwplayer.f.a.b;

public enum k {
    PLAY
}
