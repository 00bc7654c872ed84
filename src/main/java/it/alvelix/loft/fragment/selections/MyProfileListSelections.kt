/*
 * Describes a profile's saved lists: liked and preferred series and shows. Each entry is expanded
 * with the full presentable fields from MyPresentableSelections. The four private lists have
 * identical content, one per field. They are declared above __root, which nests them, because
 * object properties initialize in order.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Series
import it.alvelix.loft.type.Show

object MyProfileListSelections {
  /**
   * The PresentableInterface fragment applies only when an entry's __typename is Season, Series or
   * Show. Otherwise the entry carries just __typename.
   */
  private val __liked_series: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentableSelections.__root)
          .build()
  )

  /**
   * Same selection as __liked_series, used for the Show-typed liked_shows list.
   */
  private val __liked_shows: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentableSelections.__root)
          .build()
  )

  /**
   * Same selection again, used for preferred_shows.
   */
  private val __preferred_shows: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentableSelections.__root)
          .build()
  )

  /**
   * Same selection again, used for preferred_series. __root lists preferred_shows before
   * preferred_series, which fixes the field order in the selection.
   */
  private val __preferred_series: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PresentableInterface", listOf("Season", "Series", "Show"))
          .selections(MyPresentableSelections.__root)
          .build()
  )

  /**
   * Each of the four lists is nullable and may hold null entries, since neither level is marked
   * notNull.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("liked_series", Series.type.list())
          .selections(__liked_series)
          .build(),
      CompiledField.Builder("liked_shows", Show.type.list())
          .selections(__liked_shows)
          .build(),
      CompiledField.Builder("preferred_shows", Show.type.list())
          .selections(__preferred_shows)
          .build(),
      CompiledField.Builder("preferred_series", Series.type.list())
          .selections(__preferred_series)
          .build()
  )
}
