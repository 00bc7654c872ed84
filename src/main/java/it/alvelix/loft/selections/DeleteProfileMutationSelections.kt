/*
 * Describes the deleteProfile mutation, which sends the id variable and reads back a nullable
 * Boolean with no subfields.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.alvelix.loft.type.GraphQLBoolean

object DeleteProfileMutationSelections {
  /**
   * The id argument is bound to the operation variable id rather than a fixed value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteProfile", 
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("id",
        CompiledVariable("id")
      ).build()
    ))
    .build()
  )
}
