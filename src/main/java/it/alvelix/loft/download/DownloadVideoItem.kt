/*
 * Holds a snapshot of a downloaded video's metadata and file location, copied from the GraphQL
 * fragment and serialized with Gson under the SerializedName keys.
 */
package it.alvelix.loft.download

import com.google.gson.annotations.SerializedName

import it.alvelix.loft.fragment.MyDownloadVideo
import it.alvelix.loft.type.ContentTypeEnum

class DownloadVideoItem(
    location: String,
    video: MyDownloadVideo) {
    @SerializedName("id")
    var id: String? = video.id

    @SerializedName("title")
    var title: String? = video.title?:""

    @SerializedName("image")
    var image: String? = video.asset_horizontal?:""

    @SerializedName("humanDuration")
    var humanDuration: String? = video.human_duration?:""

    /**
     * The JSON keys stay exactly as written, such as serieId and serieTitle; renaming a property
     * keeps stored data readable, but changing a key breaks it.
     */
    @SerializedName("serieId")
    var seriesId: String? = video.season?.series?.id

    @SerializedName("serieTitle")
    var seriesTitle: String? = video.season?.series?.title

    @SerializedName("seriesImage")
    var seriesImage: String? = video.season?.series?.asset_horizontal?:""

    @SerializedName("video_id")
    var video_id: String? = video.video?.provider_id ?: ""

    @SerializedName("contentType")
    var contentType: ContentTypeEnum? = video.content_type

    /**
     * Path relative to filesDir, as built by DownloadService.
     */
    @SerializedName("location")
    var location: String? = location
}
