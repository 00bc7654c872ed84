/*
 * Describes the compiled selection for a search query that takes the filter variable and returns a
 * list of PresentableInterface results. Each element reads MyPresentableSelections.__root through
 * one fragment on the interface, whose possibleTypes lists Season, Series and Show.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MyPresentableSelections
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.PresentableInterface

public object SearchQuerySelections {
  /**
   * The fragment applies when the element's __typename is Season, Series or Show; any other
   * implementing type would get only __typename.
   */
  private val __search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PresentableInterface",
      possibleTypes = listOf("Season", "Series", "Show")
    )
    .selections(MyPresentableSelections.__root).build()
  )

  /**
   * The list and its elements are nullable, and filter is passed from the operation variables as
   * given.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "search",
      type = PresentableInterface.type.list()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "filter",
        value = CompiledVariable("filter")
      ).build()
    )
    ).selections(__search).build()
  )
}
