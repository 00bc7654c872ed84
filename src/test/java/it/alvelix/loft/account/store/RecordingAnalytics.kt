/*
 * Replaces FirebaseAnalytics under Robolectric, storing each call in companion-object state that
 * tests read and reset between runs.
 */
package it.alvelix.loft.account.store

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Test-only shadow: keeps what the app hands to Firebase Analytics, so a test can read it. */
@Implements(FirebaseAnalytics::class)
class RecordingAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // The bundle is copied, so later changes by the caller do not alter the record. A null
        // bundle is recorded as an empty one.
        events += name to Bundle(params ?: Bundle())
    }

    @Implementation
    fun setUserProperty(name: String, value: String?) {
        properties[name] = value
    }

    @Implementation
    fun setUserId(id: String?) {
        userId = id
    }

    @Implementation
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collection = enabled
    }

    companion object {
        val events = mutableListOf<Pair<String, Bundle>>()
        val properties = mutableMapOf<String, String?>()
        var userId: String? = null
        var collection: Boolean? = null

        /**
         * Takes the last match, so an event logged more than once reports its latest parameters.
         * Returns null if the event was never logged.
         */
        fun event(name: String) = events.lastOrNull { it.first == name }?.second
    }
}
