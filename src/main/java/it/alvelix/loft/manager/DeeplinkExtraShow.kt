package it.alvelix.loft.manager

/**
 * A pending deeplink to a show. Stored as JSON by DeepLinkManager, so it keeps a no-argument constructor.
 */
class DeeplinkExtraShow : DeeplinkExtra() {
    var id: String? = null
}
