// Stand-in for the JW Player SDK: the player's states (IDLE before setup, after stop and at the end of the media).
package com.jwplayer.pub.api;

public enum PlayerState {
    IDLE, PLAYING, PAUSED
}
