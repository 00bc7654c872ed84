package it.alvelix.loft.manager

/**
 * A pending deeplink to a category. Stored as JSON by DeepLinkManager.
 */
class DeeplinkExtraCategory : DeeplinkExtra() {
    var id: String? = null
}
