// Stand-in for the JW Player SDK: internal hook told of every media URL requested (logs it).
package com.longtailvideo.jwplayer.o;

import android.util.Log;

public final class i {
    public static void onUrlRequest(String url) {
        Log.d("JWPlayer", "url request: " + url);
    }
}
