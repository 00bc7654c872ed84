package it.alvelix.loft.data

/**
 * The analytics subscription_status user property, from the expiry in epoch seconds (as text).
 */
object AnalyticsSubscriptionStatus {
    fun status(subscriptionExpiresAt: String?): String? {
        val expiresAt = subscriptionExpiresAt?.toLongOrNull() ?: return "not_subscribed"
        return if (expiresAt * 1000 > System.currentTimeMillis()) "active" else "expired"
    }
}
