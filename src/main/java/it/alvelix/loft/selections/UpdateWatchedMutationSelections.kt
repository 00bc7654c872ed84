/*
 * Describes a mutation that calls addWatching with the variable input and reads back only its
 * nullable Boolean result.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.alvelix.loft.type.GraphQLBoolean

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UnusedImport",
    "unused",
    "replaceArrayOfWithLiteral",
    "LocalVariableName",
    "UNUSED_VARIABLE",
    "RedundantExplicitType",
    "INVISIBLE_REFERENCE",
    "DEPRECATION",
)

object UpdateWatchedMutationSelections {
  /**
   * The field is a scalar, so it has no nested selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addWatching",
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .build()
  )
}
