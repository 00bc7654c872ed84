// Stand-in for the Usercentrics SDK: the phone consent banner; it shows nothing and answers with the kept choices.
package com.usercentrics.sdk

import android.content.Context

class UsercentricsBanner(private val context: Context) {
    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) = Usercentrics.answerBanner(callback)

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) = Usercentrics.answerBanner(callback)
}
