// Stand-in for the JW Player SDK: keeps the licence key the app sets; no licence check is made.
package com.jwplayer.pub.api.license;

import android.content.Context;

public final class LicenseUtil {
    private static String licenseKey;

    public void setLicenseKey(Context context, String key) {
        licenseKey = key;
    }
}
