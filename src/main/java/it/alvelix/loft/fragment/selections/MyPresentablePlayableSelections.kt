/*
 * Selects what a presentable, playable item needs for display: title, text, categories, a trailer
 * and nine artwork variants, plus fields specific to its type. Shared fields sit directly in
 * __root. The two CompiledFragment entries at its end add fields only when the returned object's
 * __typename is Show or Series. A Show reaches its series artwork through season → series, while a
 * Series points to a suggested episode typed as Show. Nested lists are attached with selections(),
 * so __root is the only public entry point.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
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

/**
 * These vals initialize in declaration order, which is why every sub-selection precedes the list
 * that embeds it.
 */
object MyPresentablePlayableSelections {
  /**
   * Applied to each element of the categories list; both title and color are nullable strings.
   */
  private val __categories: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("color", GraphQLString.type).build()
  )

  /**
   * The trailer is another Show, trimmed to its id and unavailability reason.
   */
  private val __trailer: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("content_availability_error", UnavailabilityMotivationEnum.type).build()
  )

  /**
   * Series artwork reached from a Show's season, under the same logo and asset_poster_tv aliases
   * and collections used in __root. A Show result can thus carry both its own images and its
   * series' images under matching names.
   */
  private val __series: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("logo")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "LOGO").build()
          )).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_poster_tv")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "SMARTTV_POSTER_HORIZONTAL").build()
          )).build()
  )

  private val __season: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("series", Series.type)
          .selections(__series)
          .build()
  )

  /**
   * Show-only fields. series_id is a nullable ID here even though id is non-null. Unlike the
   * Series branch, a Show exposes content_availability_error directly.
   */
  private val __onShow: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("content_availability_error", UnavailabilityMotivationEnum.type).build(),
      CompiledField.Builder("liked_percentage", GraphQLInt.type).build(),
      CompiledField.Builder("content_type", ContentTypeEnum.type).build(),
      CompiledField.Builder("series_id", GraphQLID.type).build(),
      CompiledField.Builder("season", Season.type)
          .selections(__season)
          .build()
  )

  /**
   * Mirrors the trailer's selection: a Show reduced to id and content_availability_error.
   */
  private val __suggested_episode: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("content_availability_error", UnavailabilityMotivationEnum.type).build()
  )

  /**
   * id and liked_percentage share names with the Show branch. They are listed in both fragments
   * because neither appears in __root.
   */
  private val __onSeries: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("liked_percentage", GraphQLInt.type).build(),
      CompiledField.Builder("suggested_episode", Show.type)
          .selections(__suggested_episode)
          .build()
  )

  /**
   * The nine asset entries all call one field with a different collection argument. Each needs its
   * own alias, because GraphQL merges same-named fields only when their arguments match. The two
   * fragments at the end each list a single possible type, so a returned object matches at most
   * one of them, and their order does not change the result.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("logo")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "LOGO").build()
          )).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_vertical")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_THUMB_VERTICAL").build()
          )).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_horizontal")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_THUMB_HORIZONTAL").build()
          )).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_horizontal_tv")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "SMARTTV_THUMB_HORIZONTAL").build()
          )).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_poster_tv")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "SMARTTV_POSTER_HORIZONTAL").build()
          )).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_hero_horizontal")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_POSTER_TABLET").build()
          )).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_hero_vertical")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_POSTER_SMARTPHONE").build()
          )).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_category_horizontal")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_CATEGORY_POSTER_TABLET").build()
          )).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_category_vertical")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_CATEGORY_POSTER_SMARTPHONE").build()
          )).build(),
      CompiledField.Builder("abstract", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("categories", Category.type.list())
          .selections(__categories)
          .build(),
      CompiledField.Builder("trailer", Show.type)
          .selections(__trailer)
          .build(),
      CompiledFragment.Builder("Show", listOf("Show"))
          .selections(__onShow)
          .build(),
      CompiledFragment.Builder("Series", listOf("Series"))
          .selections(__onSeries)
          .build()
  )
}
