/*
 * Describes the light form of a category: id, title, color and a single poster image fetched from
 * the DESKTOP_CATEGORY_POSTER asset collection under the category_poster alias.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString

object MyShortCategorySelections {
  /**
   * Because of the alias, the image is read under the key category_poster rather than asset. This
   * list has no nested selections.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("color", GraphQLString.type).build(),
      CompiledField.Builder("asset", GraphQLString.type)
          .alias("category_poster")
          .arguments(listOf(
            CompiledArgument.Builder("collection", "DESKTOP_CATEGORY_POSTER").build()
          ))
          .build()
  )
}
