/*
 * Describes the single-category query: the root category field is looked up by the id variable,
 * and its fields come from the MyCategorySelections fragment spread under a Category type
 * condition.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import it.alvelix.loft.fragment.selections.MyCategorySelections
import it.alvelix.loft.type.Category
import it.alvelix.loft.type.GraphQLString

object CategoryQuerySelections {
  /**
   * __typename is selected beside the fragment so the response can be matched against the Category
   * condition; a null category yields no fields at all.
   */
  private val __category: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Category", 
      possibleTypes = listOf("Category")
    )
    .selections(MyCategorySelections.__root)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "category", 
      type = Category.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("id",
        CompiledVariable("id")
      ).build()
    ))
    .selections(__category)
    .build()
  )
}
