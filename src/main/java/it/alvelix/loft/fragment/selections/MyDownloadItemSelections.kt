/*
 * Describes the fields read for one downloadable item: its id, any reason its content is
 * unavailable, and the provider and provider_id of its video. __root nests the private __video
 * list, which is declared above it so it is initialized first.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.Video
import it.alvelix.loft.type.VideoProviderEnum

object MyDownloadItemSelections {
  /**
   * Each video is a nested object with its own __typename. Both provider fields are nullable.
   */
  private val __video: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("provider", VideoProviderEnum.type).build(),
      CompiledField.Builder("provider_id", GraphQLString.type).build()
  )

  /**
   * video is nullable, so when it is null neither provider nor provider_id is present in the
   * result.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("content_availability_error", UnavailabilityMotivationEnum.type).build(),
      CompiledField.Builder("video", Video.type)
          .selections(__video)
          .build()
  )
}
