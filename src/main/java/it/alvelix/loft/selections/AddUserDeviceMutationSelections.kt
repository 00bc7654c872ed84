/*
 * Declares, as Apollo compiled selections, the addUserDevice mutation field, which returns a
 * nullable Boolean and selects no subfields.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.alvelix.loft.type.GraphQLBoolean

object AddUserDeviceMutationSelections {
  /**
   * The input argument is bound to the operation variable named input, not to a literal value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addUserDevice", 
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
