// Stand-in for the JW Player SDK: internal event kind SEEK.
package com.longtailvideo.jwplayer.f.a.b;

public enum p {
    SEEK
}
