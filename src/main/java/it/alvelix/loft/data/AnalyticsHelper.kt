package it.alvelix.loft.data

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import it.alvelix.loft.App

/**
 * Firebase Analytics for the whole app. Collection is switched on and off by CmpManager.
 */
object AnalyticsHelper {
    private val analytics: FirebaseAnalytics get() = FirebaseAnalytics.getInstance(App.instance)

    fun sendEvent(name: String, params: Bundle) = analytics.logEvent(name, params)

    /** null clears the user id. */
    fun setUserId(id: String?) = analytics.setUserId(id)

    /** A null value clears the property. */
    fun setUserProperty(name: String, value: String?) = analytics.setUserProperty(name, value)
}
