// Stand-in for the JW Player SDK: internal event kind PLAYLIST_ITEM.
package com.longtailvideo.jwplayer.f.a.b;

public enum l {
    PLAYLIST_ITEM
}
