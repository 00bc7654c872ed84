/*
 * Selects, for one show, the current user's id, the show with its season and parent series, the
 * SKUs at each of those three levels, and the subscription SKUs. Two variables drive it: id picks
 * the show, and store is passed to all four SKU lists, so they are filtered by the same value.
 * Data nests from root to __show, __season and then __series, and every SKU list reuses
 * MySkuSelections.__root through an inline fragment on Sku.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MySkuSelections
import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.ContentVisibilityEnum
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Season
import it.alvelix.loft.type.Series
import it.alvelix.loft.type.Show
import it.alvelix.loft.type.Sku
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.User

object SkusQuerySelections {
  /**
   * Only the user's __typename and id are read. me is a nullable root field.
   */
  private val __me: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * __skus, __skus1 and __skus2 have the same content but are separate lists for the show, season
   * and series skus fields. Editing one of them changes only that level.
   */
  private val __skus: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Sku", listOf("Sku"))
          .selections(MySkuSelections.__root)
          .build()
  )

  private val __skus1: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Sku", listOf("Sku"))
          .selections(MySkuSelections.__root)
          .build()
  )

  private val __skus2: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Sku", listOf("Sku"))
          .selections(MySkuSelections.__root)
          .build()
  )

  /**
   * This is the deepest level, reached as show.season.series. Its skus field gets the same store
   * variable as the other levels.
   */
  private val __series: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("content_visibility", ContentVisibilityEnum.type.notNull()).build(),
      CompiledField.Builder("skus", Sku.type.list())
          .arguments(listOf(
            CompiledArgument.Builder("store", CompiledVariable("store")).build()
          ))
          .selections(__skus2)
          .build()
  )

  /**
   * A season carries its own skus and then links up to its series. content_visibility is non-null
   * here, as it is on the show and the series.
   */
  private val __season: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("content_visibility", ContentVisibilityEnum.type.notNull()).build(),
      CompiledField.Builder("skus", Sku.type.list())
          .arguments(listOf(
            CompiledArgument.Builder("store", CompiledVariable("store")).build()
          ))
          .selections(__skus1)
          .build(),
      CompiledField.Builder("series", Series.type)
          .selections(__series)
          .build()
  )

  /**
   * Only the show level reads content_type and content_availability_error. Its season link is
   * nullable, so season and series SKUs may both be missing.
   */
  private val __show: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("content_type", ContentTypeEnum.type).build(),
      CompiledField.Builder("content_visibility", ContentVisibilityEnum.type.notNull()).build(),
      CompiledField.Builder("content_availability_error", UnavailabilityMotivationEnum.type).build(),
      CompiledField.Builder("skus", Sku.type.list())
          .arguments(listOf(
            CompiledArgument.Builder("store", CompiledVariable("store")).build()
          ))
          .selections(__skus)
          .build(),
      CompiledField.Builder("season", Season.type)
          .selections(__season)
          .build()
  )

  private val __subscriptionSkus: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Sku", listOf("Sku"))
          .selections(MySkuSelections.__root)
          .build()
  )

  /**
   * subscriptionSkus takes store inside an object-valued filter argument rather than directly, so
   * the request sends filter: {store: $store}. For example, one store value supplied with the
   * request is used for the show, season, series and subscription SKU lists alike.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("me", User.type)
          .selections(__me)
          .build(),
      CompiledField.Builder("show", Show.type)
          .arguments(listOf(
            CompiledArgument.Builder("id", CompiledVariable("id")).build()
          ))
          .selections(__show)
          .build(),
      CompiledField.Builder("subscriptionSkus", Sku.type.list())
          .arguments(listOf(
            CompiledArgument.Builder("filter", mapOf("store" to CompiledVariable("store"))).build()
          ))
          .selections(__subscriptionSkus)
          .build()
  )
}
