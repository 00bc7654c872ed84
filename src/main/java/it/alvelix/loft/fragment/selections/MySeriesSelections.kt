/*
 * Describes the detail view of one series: identity, four poster images, descriptive text,
 * duration, categories, extra and similar related items, the trailer, the seasons with their
 * episodes, and a suggested episode with its season. Related items reuse
 * MyPresentablePlayableSelections for extra and MyPresentableSelections for similar. Each episode
 * in a season reuses MyEpisodeSelections. Private lists are declared above the lists that nest
 * them, e.g. __shows before __seasons and __season before __suggested_episode, because object
 * properties initialize in order.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.Category
import it.alvelix.loft.type.CorrelatableInterface
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLInt
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.ParentalControlEnum
import it.alvelix.loft.type.Season
import it.alvelix.loft.type.Show
import it.alvelix.loft.type.UnavailabilityMotivationEnum

object MySeriesSelections {
  /**
   * Categories carry only __typename, title and color here, with no id.
   */
  private val __categories: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("color", GraphQLString.type).build()
  )

  /**
   * Related items tagged EXTRA use the playable variant of the presentable fields. The fragment
   * applies only to entries whose __typename is Season, Series or Show.
   */
  private val __extra: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentablePlayableSelections.__root)
          .build()
  )

  /**
   * Related items tagged SIMILAR use the plain presentable fields from MyPresentableSelections
   * instead.
   */
  private val __similar: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentableSelections.__root)
          .build()
  )

  /**
   * The trailer is a Show, and only its id and availability error are read from it.
   */
  private val __trailer: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("content_availability_error", UnavailabilityMotivationEnum.type).build()
  )

  /**
   * Every episode in a season is selected through a Show fragment whose only possible type is
   * Show. MyEpisodeSelections therefore applies to each entry whose __typename is Show.
   */
  private val __shows: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Show", listOf("Show"))
          .selections(MyEpisodeSelections.__root)
          .build()
  )

  /**
   * Each season lists its episodes through __shows. title and season_number are nullable, so a
   * season with no number still yields a value.
   */
  private val __seasons: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("season_number", GraphQLInt.type).build(),
      CompiledField.Builder("shows", Show.type.list())
          .selections(__shows)
          .build()
  )

  /**
   * A minimal season reference, holding only id and title, used under suggested_episode.
   */
  private val __season: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build()
  )

  /**
   * The suggested episode is a Show with its own title and availability error, plus a reference to
   * its season through __season.
   */
  private val __suggested_episode: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("content_availability_error", UnavailabilityMotivationEnum.type).build(),
      CompiledField.Builder("season", Season.type)
          .selections(__season)
          .build()
  )

  /**
   * asset and correlated each appear more than once with different arguments, so every copy has an
   * alias. For example, LOGO goes to logo, SMARTTV_POSTER_HORIZONTAL to asset_horizontal_tv,
   * correlatable_type EXTRA to extra and SIMILAR to similar. Without aliases the copies would
   * share one response key with conflicting arguments. The poster collections here differ from the
   * thumb collections in MyPresentableSelections, even where the aliases match.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("logo")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "LOGO").build()
          ))
          .build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_vertical")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_POSTER_SMARTPHONE").build()
          ))
          .build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_horizontal")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "MOBILE_POSTER_TABLET").build()
          ))
          .build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_horizontal_tv")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "SMARTTV_POSTER_HORIZONTAL").build()
          ))
          .build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build(),
      CompiledField.Builder("parental_control", ParentalControlEnum.type).build(),
      CompiledField.Builder("presentable_tags", GraphQLString.type).build(),
      CompiledField.Builder("liked_percentage", GraphQLInt.type).build(),
      CompiledField.Builder("protagonists", GraphQLString.type).build(),
      CompiledField.Builder("production_year", GraphQLString.type).build(),
      CompiledField.Builder("duration", GraphQLInt.type).build(),
      CompiledField.Builder("human_duration", GraphQLString.type).build(),
      CompiledField.Builder("web_route", GraphQLString.type).build(),
      CompiledField.Builder("categories", Category.type.list())
          .selections(__categories)
          .build(),
      CompiledField.Builder("correlated", CorrelatableInterface.type.list())
          .alias("extra")
          .arguments(listOf(
            CompiledArgument.Builder("correlatable_type", "EXTRA").build()
          ))
          .selections(__extra)
          .build(),
      CompiledField.Builder("correlated", CorrelatableInterface.type.list())
          .alias("similar")
          .arguments(listOf(
            CompiledArgument.Builder("correlatable_type", "SIMILAR").build()
          ))
          .selections(__similar)
          .build(),
      CompiledField.Builder("trailer", Show.type)
          .selections(__trailer)
          .build(),
      CompiledField.Builder("season_label", GraphQLString.type).build(),
      CompiledField.Builder("seasons", Season.type.list())
          .selections(__seasons)
          .build(),
      CompiledField.Builder("suggested_episode", Show.type)
          .selections(__suggested_episode)
          .build()
  )
}
