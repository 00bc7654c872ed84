/*
 * Describes the fields of a mutation that calls updateProfile with the variables id and input. The
 * returned profile's fields are not listed here. They come from the shared MyProfileSelections
 * list, applied through a fragment on Profile, so this mutation reads the same profile shape as
 * any other user of that list.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MyProfileSelections
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Profile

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

object UpdateProfileMutationSelections {
  /**
   * possibleTypes holds only Profile, so the fragment's fields are read only when __typename is
   * Profile.
   */
  private val __updateProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Profile",
      possibleTypes = listOf("Profile")
    )
    .selections(MyProfileSelections.__root)
    .build()
  )

  /**
   * Both arguments are bound to variables of the same name, and the result type is nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateProfile",
      type = Profile.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      )
      .build(),
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__updateProfile)
    .build()
  )
}
