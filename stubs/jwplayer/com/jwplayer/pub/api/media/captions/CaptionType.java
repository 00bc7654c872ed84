// Stand-in for the JW Player SDK: kinds of text track.
package com.jwplayer.pub.api.media.captions;

public enum CaptionType {
    CAPTIONS
}
