/*
 * Holds a download item's identity, an optional unavailability reason and optional video provider
 * details, as filled by its response adapter.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.VideoProviderEnum

data class MyDownloadItem(
  val __typename: String,
  val id: String,
  val content_availability_error: UnavailabilityMotivationEnum?,
  val video: Video?
) : Fragment.Data {
  data class Video(
    val __typename: String,
    val provider: VideoProviderEnum?,
    val provider_id: String?
  )
}
