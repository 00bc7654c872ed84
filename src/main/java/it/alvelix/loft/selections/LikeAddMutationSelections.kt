/*
 * Describes the addLike mutation: one root field that takes the input variable and returns a
 * nullable Boolean, with no subfields to select.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.alvelix.loft.type.GraphQLBoolean

object LikeAddMutationSelections {
  /**
   * The returned Boolean is a scalar, so no selections call follows the arguments.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addLike", 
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
