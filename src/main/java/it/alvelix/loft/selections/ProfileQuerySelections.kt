/*
 * Describes the compiled selection for a query that fetches one profile by the id variable. Its
 * profile fields come from MyProfileSelections.__root through a fragment on Profile, and
 * __typename is selected next to it so the response carries the concrete type.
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

public object ProfileQuerySelections {
  /**
   * The structure matches ProfileListQuerySelections, but it draws on MyProfileSelections instead.
   */
  private val __profile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Profile",
      possibleTypes = listOf("Profile")
    )
    .selections(MyProfileSelections.__root).build()
  )

  /**
   * The id argument is bound to the operation variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profile",
      type = Profile.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    )
    ).selections(__profile).build()
  )
}
