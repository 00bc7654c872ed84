// Stand-in for the Usercentrics SDK: the banner theme (its font).
package com.usercentrics.sdk.ui.theme

import android.graphics.Typeface

class UCThemeData(val fonts: UCFontTheme)

class UCFontTheme(val font: Typeface)
