/*
 * Describes the compiled selection for a query that loads one page, chosen by the platform and
 * section variables, together with its carousels. The page asks for the carousels field twice with
 * different type filters, and an alias keeps each result apart. Each request reads its carousel
 * fields through its own fragment list: hero carousels use MyCarouselPlayableSelections and the
 * other kinds use MyCarouselSelections.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MyCarouselPlayableSelections
import it.alvelix.loft.fragment.selections.MyCarouselSelections
import it.alvelix.loft.type.Carousel
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Page

public object PageQuerySelections {
  /**
   * Used only for the hero_carousel alias, so hero items get the playable carousel fields.
   */
  private val __carousels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Carousel",
      possibleTypes = listOf("Carousel")
    )
    .selections(MyCarouselPlayableSelections.__root).build()
  )

  /**
   * Same wrapper as __carousels but pointing at MyCarouselSelections; it serves the page_carousels
   * alias.
   */
  private val __carousels1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Carousel",
      possibleTypes = listOf("Carousel")
    )
    .selections(MyCarouselSelections.__root).build()
  )

  /**
   * Both entries are the same carousels field, so without the distinct aliases the two results
   * would share one response key. The HERO list and the VERTICAL, HORIZONTAL, RANKED, EPISODE list
   * are literal values fixed in the selection, not variables.
   */
  private val __page: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "carousels",
      type = Carousel.type.list()
    )
    .alias("hero_carousel")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "carousel_types",
        value = listOf(
          "HERO"
        )
      ).build()
    )
    ).selections(__carousels).build(),
    CompiledField.Builder(
      name = "carousels",
      type = Carousel.type.list()
    )
    .alias("page_carousels")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "carousel_types",
        value = listOf(
          "VERTICAL",
          "HORIZONTAL",
          "RANKED",
          "EPISODE"
        )
      ).build()
    )
    ).selections(__carousels1).build()
  )

  /**
   * platform and section are CompiledVariable references, so their values come from the
   * operation's variables at execution time.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "page",
      type = Page.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build(),
      CompiledArgument.Builder(
        name = "section",
        value = CompiledVariable("section")
      ).build()
    )
    ).selections(__page).build()
  )
}
