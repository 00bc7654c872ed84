/*
 * Describes, as Apollo compiled selections, which fields a TV presentable item fetches, so the
 * normalized cache can read and write the response field by field. The fields shared by every item
 * sit at the top of __root. Three inline fragments add more fields only when the response's
 * __typename is Show, Series or Season. The private lists above __root are nested building blocks,
 * and each must be declared before __root because object properties initialise in declaration
 * order.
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
import it.alvelix.loft.type.ContentVisibilityEnum
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLInt
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Series

/**
 * Kotlin initialises these properties top to bottom, so a list referenced by another must appear
 * above it.
 */
object MyTvPresentableSelections {
  /**
   * Categories come back as a list, and each element is read with __typename plus a nullable title
   * and color.
   */
  private val __categories: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("color", GraphQLString.type).build()
  )

  /**
   * This applies only when __typename is Show. Here id is the only non-null field, while
   * liked_percentage, content_type and series_id may be null.
   */
  private val __onShow: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("liked_percentage", GraphQLInt.type).build(),
      CompiledField.Builder("content_type", ContentTypeEnum.type).build(),
      CompiledField.Builder("series_id", GraphQLID.type).build()
  )

  /**
   * A Series response gets id and liked_percentage but neither content_type nor series_id.
   */
  private val __onSeries: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("liked_percentage", GraphQLInt.type).build()
  )

  /**
   * Only the identity of the parent series is fetched.
   */
  private val __series: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * For a Season, series is a nullable nested object, so the parent series can be absent entirely.
   */
  private val __onSeason: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("series", Series.type)
          .selections(__series)
          .build()
  )

  /**
   * asset is requested four times with different collection arguments, and GraphQL needs a
   * distinct alias for each, so the results arrive as logo, asset_large, asset_large_category and
   * asset_horizontal. The fragments each name one possible type, so, for example, a Season
   * response gains id and series but never liked_percentage. Only __typename and
   * content_visibility are non-null at this level.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("logo")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "LOGO").build()
          ))
          .build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_large")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "SMARTTV_POSTER_HORIZONTAL").build()
          ))
          .build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_large_category")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "SMARTTV_CATEGORY_POSTER").build()
          ))
          .build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("asset_horizontal")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "SMARTTV_THUMB_HORIZONTAL").build()
          ))
          .build(),
      CompiledField.Builder("content_visibility", ContentVisibilityEnum.type.notNull()).build(),
      CompiledField.Builder("abstract", GraphQLString.type).build(),
      CompiledField.Builder("categories", Category.type.list())
          .selections(__categories)
          .build(),
      CompiledFragment.Builder("Show", listOf("Show"))
          .selections(__onShow)
          .build(),
      CompiledFragment.Builder("Series", listOf("Series"))
          .selections(__onSeries)
          .build(),
      CompiledFragment.Builder("Season", listOf("Season"))
          .selections(__onSeason)
          .build()
  )
}
