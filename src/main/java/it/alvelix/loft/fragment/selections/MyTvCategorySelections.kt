/*
 * Describes one category for the TV layout: id, title, color, a carousel and lists of shows and
 * series. It has the same shape as MyCategorySelections but uses MyTvCarouselSelections for the
 * carousel and MyTvPresentableSelections for both lists. The private lists precede __root, which
 * nests them, because object properties initialize in declaration order.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.Carousel
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Series
import it.alvelix.loft.type.Show

object MyTvCategorySelections {
  /**
   * The fragment has Carousel as its only possible type, so it applies whenever the carousel
   * object is present with __typename Carousel.
   */
  private val __carousel: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Carousel", listOf("Carousel"))
          .selections(MyTvCarouselSelections.__root)
          .build()
  )

  /**
   * Same selection as __series, kept as a separate list for the shows field. It applies when
   * __typename is Season, Series or Show.
   */
  private val __shows: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyTvPresentableSelections.__root)
          .build()
  )

  private val __series: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyTvPresentableSelections.__root)
          .build()
  )

  /**
   * carousel, shows and series are all nullable. A null carousel means none of the nested carousel
   * fields are present.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("color", GraphQLString.type).build(),
      CompiledField.Builder("carousel", Carousel.type)
          .selections(__carousel)
          .build(),
      CompiledField.Builder("shows", Show.type.list())
          .selections(__shows)
          .build(),
      CompiledField.Builder("series", Series.type.list())
          .selections(__series)
          .build()
  )
}
