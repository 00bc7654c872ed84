/*
 * Describes the compiled selection for a mutation that calls addPreference with the operation's
 * input variable and reads back a nullable Boolean; the field has no sub-selections because its
 * result is a scalar.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.alvelix.loft.type.GraphQLBoolean

public object PreferredAddMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addPreference",
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )
    ).build()
  )
}
