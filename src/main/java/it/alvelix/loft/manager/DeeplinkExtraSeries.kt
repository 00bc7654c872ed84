package it.alvelix.loft.manager

/**
 * A pending deeplink to a series, optionally to one of its episodes. Stored as JSON by DeepLinkManager.
 */
class DeeplinkExtraSeries : DeeplinkExtra() {
    var id: String? = null
    var episodeId: String? = null
}
