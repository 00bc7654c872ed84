/*
 * Selects the fields of a video item: its title, duration, thumbnail and ad URLs, plus linked
 * category, season, next episode and playback source objects. __root is the entry point, and the
 * private lists above it describe each nested object. They chain in turn, with season pulling in
 * __season, which pulls in __series. Every nested object asks for __typename, and all but the
 * video source also ask for a non-null id.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.Category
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

object MyVideoSelections {
  /**
   * Each category carries only id and slug, with no title.
   */
  private val __categories: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("slug", GraphQLString.type).build()
  )

  /**
   * The series thumbnail uses the same MOBILE_THUMB_HORIZONTAL collection and alias as the video
   * itself, so both are read under asset_horizontal at their own level.
   */
  private val __series: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_horizontal")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_THUMB_HORIZONTAL").build()
          ))
          .build()
  )

  /**
   * Season is reached only as a link to its series, so no season title is fetched.
   */
  private val __season: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("series", Series.type)
          .selections(__series)
          .build()
  )

  /**
   * next_episode is typed Show, and only its id and nullable content_availability_error are read,
   * not its title.
   */
  private val __next_episode: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("content_availability_error", UnavailabilityMotivationEnum.type).build()
  )

  /**
   * provider and provider_id are both nullable, and no id is selected for the video object.
   */
  private val __video: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("provider", VideoProviderEnum.type).build(),
      CompiledField.Builder("provider_id", GraphQLString.type).build()
  )

  /**
   * adv_url appears twice, with platform ANDROID and ANDROIDTV. The aliases android_adv_url and
   * android_tv_adv_url keep the two results apart, because one response key cannot hold two
   * argument variants. Every argument here is a literal, so this selection needs no query
   * variables.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_horizontal")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_THUMB_HORIZONTAL").build()
          ))
          .build(),
      CompiledField.Builder("duration", GraphQLInt.type).build(),
      CompiledField.Builder("web_route", GraphQLString.type).build(),
      CompiledField.Builder("adv_url", GraphQLString.type)
          .alias("android_adv_url")
          .arguments(listOf(
            CompiledArgument.Builder("platform", "ANDROID").build()
          ))
          .build(),
      CompiledField.Builder("adv_url", GraphQLString.type)
          .alias("android_tv_adv_url")
          .arguments(listOf(
            CompiledArgument.Builder("platform", "ANDROIDTV").build()
          ))
          .build(),
      CompiledField.Builder("categories", Category.type.list())
          .selections(__categories)
          .build(),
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
