/*
 * Turns an unavailability motivation into a fixed snake_case string for analytics, one string per
 * enum constant.
 */
package it.alvelix.loft.data

import it.alvelix.loft.type.UnavailabilityMotivationEnum

/**
 * The analytics reason why a content cannot be played; null when nothing blocks it.
 */
object AnalyticsPlayReasonType {
    /**
     * The when has no else branch, so a new enum constant stops compilation until it gets a string
     * here.
     */
    fun reason(motivation: UnavailabilityMotivationEnum?): String? = when (motivation) {
        UnavailabilityMotivationEnum.REQUIRES_AUTHENTICATION -> "requires_authentication"
        UnavailabilityMotivationEnum.REQUIRES_SUBSCRIPTION -> "requires_subscription"
        UnavailabilityMotivationEnum.REQUIRES_PURCHASE -> "requires_purchase"
        UnavailabilityMotivationEnum.REQUIRES_PURCHASE_OR_SUBSCRIPTION -> "requires_purchase_or_subscription"
        UnavailabilityMotivationEnum.NO_VIDEO_AVAILABLE -> "no_video_available"
        UnavailabilityMotivationEnum.UNKNOWN__ -> "unknown"
        null -> null
    }
}
