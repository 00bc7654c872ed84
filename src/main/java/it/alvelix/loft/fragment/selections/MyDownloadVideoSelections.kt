/*
 * Describes, as Apollo compiled selections, the fields requested for a downloadable video item and
 * for the objects nested under it: season, series, next episode, and video with its renditions.
 * Each private list is the sub-selection of one object-typed field and is attached to its parent
 * with selections(). __root is therefore the single entry point, and the paths run root → season →
 * series, root → next_episode and root → video → renditions. Every object level asks for a
 * non-null __typename. All levels except video and renditions also ask for a non-null id.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLInt
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Season
import it.alvelix.loft.type.Series
import it.alvelix.loft.type.Show
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.Video
import it.alvelix.loft.type.VideoProviderEnum
import it.alvelix.loft.type.VideoRenditionType

/**
 * Property initializers in a Kotlin object run top to bottom, so each nested list must be declared
 * above the list that embeds it. Moving __root above __season would read __season before it is
 * assigned.
 */
object MyDownloadVideoSelections {
  /**
   * The asset field takes a collection argument that picks the image. The alias asset_horizontal
   * is the key the result is returned under, matching the name __root uses for the same thumbnail.
   */
  private val __series: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_horizontal")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_THUMB_HORIZONTAL").build()
          )).build()
  )

  private val __season: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("series", Series.type)
          .selections(__series)
          .build()
  )

  /**
   * The next episode is typed as Show and is reduced to its identity and
   * content_availability_error. That field is nullable, so readers must handle its absence.
   */
  private val __next_episode: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("content_availability_error", UnavailabilityMotivationEnum.type).build()
  )

  /**
   * Applied to each element of the renditions list. None of the four fields is non-null, so any
   * rendition may lack a URL, a size or dimensions. size is requested as a string, while width and
   * height are integers.
   */
  private val __renditions: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("download_url", GraphQLString.type).build(),
      CompiledField.Builder("size", GraphQLString.type).build(),
      CompiledField.Builder("width", GraphQLInt.type).build(),
      CompiledField.Builder("height", GraphQLInt.type).build()
  )

  /**
   * renditions is wrapped in list() without notNull, so both the list and each of its entries may
   * be null. The video level requests no id, only provider data and renditions.
   */
  private val __video: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("provider", VideoProviderEnum.type).build(),
      CompiledField.Builder("provider_id", GraphQLString.type).build(),
      CompiledField.Builder("renditions", VideoRenditionType.type.list())
          .selections(__renditions)
          .build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_horizontal")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_THUMB_HORIZONTAL").build()
          )).build(),
      CompiledField.Builder("human_duration", GraphQLString.type).build(),
      CompiledField.Builder("content_type", ContentTypeEnum.type).build(),
      CompiledField.Builder("season", Season.type)
          .selections(__season)
          .build(),
      CompiledField.Builder("next_episode", Show.type)
          .selections(__next_episode)
          .build(),
      CompiledField.Builder("video", Video.type)
          .selections(__video)
          .build()
  )
}
