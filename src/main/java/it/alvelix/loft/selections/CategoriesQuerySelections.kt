/*
 * Describes the categories query, which takes no arguments and returns a nullable list of nullable
 * Category objects whose fields come from the MyShortCategorySelections fragment.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.alvelix.loft.fragment.selections.MyShortCategorySelections
import it.alvelix.loft.type.Category
import it.alvelix.loft.type.GraphQLString

object CategoriesQuerySelections {
  /**
   * The fragment applies only when __typename is Category, the single possible type given, so its
   * selections are spread onto each element of the list.
   */
  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Category", 
      possibleTypes = listOf("Category")
    )
    .selections(MyShortCategorySelections.__root)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categories", 
      type = Category.type.list()
    )
    .selections(__categories)
    .build()
  )
}
