/*
 * Describes the removeLike mutation, which mirrors addLike: it takes the input variable and
 * returns a nullable Boolean with no subfields.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.alvelix.loft.type.GraphQLBoolean

object LikeRemoveMutationSelections {
  /**
   * Only the field name differs from LikeAddMutationSelections, so both send their input through
   * the same variable name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeLike", 
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input",
        CompiledVariable("input")
      ).build()
    ))
    .build()
  )
}
