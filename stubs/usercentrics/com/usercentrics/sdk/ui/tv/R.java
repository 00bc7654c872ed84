// Stand-in for the Usercentrics SDK: the TV UI module's view ids used by its second-layer rows.
package com.usercentrics.sdk.ui.tv;

import android.view.View;

public final class R {
    public static final class id {
        public static final int tv_details_title = View.generateViewId();
        public static final int tv_details_content = View.generateViewId();
        public static final int tv_details_icon = View.generateViewId();
        public static final int tv_details_toggle = View.generateViewId();
    }
}
