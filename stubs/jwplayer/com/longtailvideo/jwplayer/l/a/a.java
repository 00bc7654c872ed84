// Stand-in for the JW Player SDK: internal MIME type guess from a media URL.
package com.longtailvideo.jwplayer.l.a;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;

public final class a {
    /** HLS, DASH or SmoothStreaming by the URL's form; null (let the player detect it) otherwise. */
    public static String a(Uri uri) {
        switch (Util.inferContentType(uri)) {
            case C.CONTENT_TYPE_HLS: return MimeTypes.APPLICATION_M3U8;
            case C.CONTENT_TYPE_DASH: return MimeTypes.APPLICATION_MPD;
            case C.CONTENT_TYPE_SS: return MimeTypes.APPLICATION_SS;
            default: return null;
        }
    }
}
