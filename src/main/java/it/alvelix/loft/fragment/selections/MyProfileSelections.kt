/*
 * Describes one profile: id, name, avatar, the owning user's subscription state, the liked and
 * preferred series and shows, and the in-progress watchings expanded with MyWatchSelections.
 * Unlike MyProfileListSelections, the four liked and preferred lists here carry only __typename
 * and id per entry. Each private list is declared before __root, which nests it, since object
 * properties initialize top to bottom.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.AvatarEnum
import it.alvelix.loft.type.GraphQLBoolean
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Series
import it.alvelix.loft.type.Show
import it.alvelix.loft.type.User
import it.alvelix.loft.type.Watching

object MyProfileSelections {
  /**
   * Both subscription fields are nullable. subscription_expires_at is read as a plain string, not
   * a date type.
   */
  private val __user: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("subscription_expires_at", GraphQLString.type).build(),
      CompiledField.Builder("is_subscribed", GraphQLBoolean.type).build()
  )

  /**
   * This list and the three id-only lists below share one shape: __typename plus a non-null id.
   */
  private val __liked_series: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val __liked_shows: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val __preferred_series: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val __preferred_shows: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * The Watching fragment's only possible type is Watching, so MyWatchSelections applies to every
   * entry whose __typename is Watching.
   */
  private val __watchings: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Watching", listOf("Watching"))
          .selections(MyWatchSelections.__root)
          .build()
  )

  /**
   * watchings passes fixed literal arguments, not variables: content_type is the list EPISODE,
   * SINGLECONTENT and include_completed is false. Each request therefore asks for the same
   * filtered set. Querying watchings again with another filter in this selection would need its
   * own alias to avoid a clash on the response key.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("name", GraphQLString.type).build(),
      CompiledField.Builder("avatar", AvatarEnum.type).build(),
      CompiledField.Builder("user", User.type)
          .selections(__user)
          .build(),
      CompiledField.Builder("liked_series", Series.type.list())
          .selections(__liked_series)
          .build(),
      CompiledField.Builder("liked_shows", Show.type.list())
          .selections(__liked_shows)
          .build(),
      CompiledField.Builder("preferred_series", Series.type.list())
          .selections(__preferred_series)
          .build(),
      CompiledField.Builder("preferred_shows", Show.type.list())
          .selections(__preferred_shows)
          .build(),
      CompiledField.Builder("watchings", Watching.type.list())
          .arguments(listOf(
            CompiledArgument.Builder("content_type", listOf("EPISODE", "SINGLECONTENT")).build(),
            CompiledArgument.Builder("include_completed", false).build()
          ))
          .selections(__watchings)
          .build()
  )
}
