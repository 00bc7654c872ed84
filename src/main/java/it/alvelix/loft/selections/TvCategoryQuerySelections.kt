/*
 * Selects one category by the id variable, filled from MyTvCategorySelections.__root through an
 * inline fragment on Category. __category is declared first because __root reads it while the
 * object initialises.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MyTvCategorySelections
import it.alvelix.loft.type.Category
import it.alvelix.loft.type.GraphQLString

object TvCategoryQuerySelections {
  private val __category: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Category", listOf("Category"))
          .selections(MyTvCategorySelections.__root)
          .build()
  )

  /**
   * category is nullable, so a missing category gives a null root value, and nothing is read
   * through the fragment.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("category", Category.type)
          .arguments(listOf(
            CompiledArgument.Builder("id", CompiledVariable("id")).build()
          ))
          .selections(__category)
          .build()
  )
}
