/*
 * Describes the createProfile mutation: the input variable is sent as the argument, and the
 * returned Profile, which may be null, is read through the MyProfileSelections fragment under a
 * Profile type condition.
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

object CreateProfileMutationSelections {
  /**
   * Apart from __typename, every field read from the created Profile is defined by
   * MyProfileSelections.__root and applies only when the type is Profile.
   */
  private val __createProfile: List<CompiledSelection> = listOf(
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

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createProfile", 
      type = Profile.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input",
        CompiledVariable("input")
      ).build()
    ))
    .selections(__createProfile)
    .build()
  )
}
