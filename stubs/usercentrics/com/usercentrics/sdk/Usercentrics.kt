// Stand-in for the Usercentrics SDK: the consent store (choices per service templateId kept in SharedPreferences).
package com.usercentrics.sdk

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

class UsercentricsOptions(val settingsId: String, val consentMediation: Boolean = false)

class UsercentricsServiceConsent(val templateId: String, val status: Boolean, val isEssential: Boolean)

class UsercentricsReadyStatus(val shouldCollectConsent: Boolean, val consents: List<UsercentricsServiceConsent>)

class UsercentricsConsentUserResponse(val consents: List<UsercentricsServiceConsent>)

/**
 * The store lives in the SharedPreferences file "usercentrics_<settingsId>": "decided" (a banner was
 * answered), and per service "status.<templateId>" and "essential.<templateId>" (booleans). No
 * services are known until they are written there (the real SDK would fetch them for the settings id).
 */
object Usercentrics {
    private val main = Handler(Looper.getMainLooper())
    private var prefs: SharedPreferences? = null

    fun initialize(context: Context, options: UsercentricsOptions) {
        prefs = context.applicationContext.getSharedPreferences("usercentrics_${options.settingsId}", Context.MODE_PRIVATE)
    }

    /** Answers on the main thread: consent is to be collected while no banner was answered. */
    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (Throwable) -> Unit) {
        val store = prefs
        main.post {
            if (store == null) onFailure(IllegalStateException("Usercentrics.initialize was not called"))
            else onSuccess(UsercentricsReadyStatus(!store.getBoolean("decided", false), consents(store)))
        }
    }

    /** A banner closed: the kept choices become the decision (null response before initialize). */
    internal fun answerBanner(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        val store = prefs
        store?.edit()?.putBoolean("decided", true)?.apply()
        main.post { callback(store?.let { UsercentricsConsentUserResponse(consents(it)) }) }
    }

    private fun consents(store: SharedPreferences): List<UsercentricsServiceConsent> =
        store.all.keys.filter { it.startsWith("status.") }.sorted().map {
            val id = it.removePrefix("status.")
            UsercentricsServiceConsent(id, store.getBoolean(it, false), store.getBoolean("essential.$id", false))
        }
}
