// Stand-in for the Usercentrics SDK: the TV consent banner; it shows nothing and answers with the kept choices.
package com.usercentrics.sdk.ui.tv

import android.content.Context
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsConsentUserResponse
import com.usercentrics.sdk.UsercentricsImage

class BannerSettings(val imageLogo: UsercentricsImage? = null)

class UsercentricsBanner(private val context: Context, private val settings: BannerSettings) {
    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) = Usercentrics.answerBanner(callback)

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) = Usercentrics.answerBanner(callback)
}
