/*
 * Lists a user's fields: identity, subscription state and three purchase lists for series, shows
 * and seasons. Each purchase element is tagged with __typename and then filled from
 * MyPresentableSelections.__root through an inline fragment on PresentableInterface, which applies
 * when the typename is Season, Series or Show. The three purchase selection lists are identical,
 * so a change to what a purchased item shows belongs in MyPresentableSelections rather than here.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.GraphQLBoolean
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Season
import it.alvelix.loft.type.Series
import it.alvelix.loft.type.Show

object MyUserSelections {
  /**
   * Elements of series_purchases. This list must be declared above __root so that it is already
   * set when __root is built.
   */
  private val __series_purchases: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentableSelections.__root)
          .build()
  )

  private val __show_purchases: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentableSelections.__root)
          .build()
  )

  private val __season_purchases: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentableSelections.__root)
          .build()
  )

  /**
   * Only __typename and id are non-null. subscription_expires_at is read as a plain string, with
   * no date type at this level.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("name", GraphQLString.type).build(),
      CompiledField.Builder("email", GraphQLString.type).build(),
      CompiledField.Builder("is_subscribed", GraphQLBoolean.type).build(),
      CompiledField.Builder("subscription_expires_at", GraphQLString.type).build(),
      CompiledField.Builder("series_purchases", Series.type.list())
          .selections(__series_purchases)
          .build(),
      CompiledField.Builder("show_purchases", Show.type.list())
          .selections(__show_purchases)
          .build(),
      CompiledField.Builder("season_purchases", Season.type.list())
          .selections(__season_purchases)
          .build()
  )
}
