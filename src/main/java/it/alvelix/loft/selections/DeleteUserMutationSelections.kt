/*
 * Describes the deleteMe mutation as a single root field that takes no arguments, selects no
 * subfields and returns a nullable Boolean.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import it.alvelix.loft.type.GraphQLBoolean

object DeleteUserMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteMe", 
      type = GraphQLBoolean.type
    )
    .build()
  )
}
