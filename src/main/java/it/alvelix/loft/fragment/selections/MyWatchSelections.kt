/*
 * Selects a watch-progress record: percentage and seconds, both nullable ints, and the show that
 * was watched. The show's fields come from MyPresentablePlayableSelections.__root through a
 * PresentableInterface fragment whose possible types are Season, Series and Show.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.GraphQLInt
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Show

object MyWatchSelections {
  private val __show: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentablePlayableSelections.__root)
          .build()
  )

  /**
   * show is nullable, so progress values can arrive without a linked show.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("percentage", GraphQLInt.type).build(),
      CompiledField.Builder("seconds", GraphQLInt.type).build(),
      CompiledField.Builder("show", Show.type)
          .selections(__show)
          .build()
  )
}
