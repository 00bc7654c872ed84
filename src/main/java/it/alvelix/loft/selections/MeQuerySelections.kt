/*
 * Describes, as Apollo compiled selections, the shape of a query that reads the current user and
 * the list of profiles. The public __root names two top-level fields, and each one points to a
 * private nested list declared above it. The user branch takes its fields from
 * MyUserSelections.__root through a fragment on User. The profiles branch lists its fields inline.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MyUserSelections
import it.alvelix.loft.type.AvatarEnum
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Profile
import it.alvelix.loft.type.User

public object MeQuerySelections {
  /**
   * __typename is selected next to the fragment so the response records the concrete type that the
   * User condition is matched against.
   */
  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    )
    .selections(MyUserSelections.__root).build()
  )

  /**
   * Applied to each element of the profiles list; only __typename and id are non-null, so avatar
   * and name may come back null.
   */
  private val __profiles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = AvatarEnum.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Declared after the nested lists because object properties initialize in declaration order and
   * these builders read them.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = User.type
    ).selections(__me).build(),
    CompiledField.Builder(
      name = "profiles",
      type = Profile.type.list()
    ).selections(__profiles).build()
  )
}
