/*
 * Describes a query that fetches show(id: $id) and reads the show's fields through the shared
 * MyVideoSelections list. Those fields sit inside a fragment on Show, guarded by __typename, so a
 * change to that shared list changes what this query reads.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MyVideoSelections
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Show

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

object VideoQuerySelections {
  /**
   * __typename is requested non-null because it decides whether the Show fragment applies. Its
   * possibleTypes holds only Show.
   */
  private val __show: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Show",
      possibleTypes = listOf("Show")
    )
    .selections(MyVideoSelections.__root)
    .build()
  )

  /**
   * The show result is nullable, and its id argument is taken from the operation variable of the
   * same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "show",
      type = Show.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      )
      .build()
    ))
    .selections(__show)
    .build()
  )
}
