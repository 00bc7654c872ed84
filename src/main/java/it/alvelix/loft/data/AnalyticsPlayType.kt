package it.alvelix.loft.data

import it.alvelix.loft.type.ContentTypeEnum

/**
 * The analytics content_type of a playable; null when the type is unknown.
 */
object AnalyticsPlayType {
    fun type(contentType: ContentTypeEnum?): String? = when (contentType) {
        ContentTypeEnum.SINGLECONTENT -> "single_content"
        ContentTypeEnum.EPISODE -> "episode"
        ContentTypeEnum.EXTRA -> "extra"
        ContentTypeEnum.TRAILER -> "trailer"
        else -> null
    }
}
