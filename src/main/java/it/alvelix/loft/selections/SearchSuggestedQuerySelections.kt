/*
 * Selects the suggested search results, a nullable list of PresentableInterface items. Each item
 * is tagged with __typename and filled from MyPresentableSelections.__root when its type is
 * Season, Series or Show.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MyPresentableSelections
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.PresentableInterface

object SearchSuggestedQuerySelections {
  private val __suggested: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentableSelections.__root)
          .build()
  )

  /**
   * The root field takes no arguments, so this query needs no variables.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("suggested", PresentableInterface.type.list())
          .selections(__suggested)
          .build()
  )
}
