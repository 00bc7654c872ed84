/*
 * Selects a page for a given platform and section, together with its carousels. Each carousel is
 * filled from MyTvCarouselSelections.__root through an inline fragment on Carousel.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MyTvCarouselSelections
import it.alvelix.loft.type.Carousel
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Page

object TvPageQuerySelections {
  private val __page_carousels: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Carousel", listOf("Carousel"))
          .selections(MyTvCarouselSelections.__root)
          .build()
  )

  /**
   * carousels is aliased to page_carousels, so readers must use that response key. It is limited
   * by a literal list of five types: HERO, VERTICAL, HORIZONTAL, RANKED and EPISODE. Because this
   * argument is fixed here and is not a variable, changing which types are requested means editing
   * this list.
   */
  private val __page: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("carousels", Carousel.type.list())
          .alias("page_carousels")
          .arguments(listOf(
            CompiledArgument.Builder("carousel_types", listOf("HERO", "VERTICAL", "HORIZONTAL", "RANKED", "EPISODE")).build()
          ))
          .selections(__page_carousels)
          .build()
  )

  /**
   * platform and section are both variables and are the only inputs of this selection, so each
   * combination is cached as a separate page field.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("page", Page.type)
          .arguments(listOf(
            CompiledArgument.Builder("platform", CompiledVariable("platform")).build(),
            CompiledArgument.Builder("section", CompiledVariable("section")).build()
          ))
          .selections(__page)
          .build()
  )
}
