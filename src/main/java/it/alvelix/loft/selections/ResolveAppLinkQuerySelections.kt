/*
 * Describes the compiled selection for a query that resolves an app link, given its slug and link
 * type, to a member of AppLinkableUnion. The result is matched against three inline fragments,
 * Show, Series and Category, and each one selects only id. __typename tells the caller which
 * branch applies; a union member with none of these types yields just __typename.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.AppLinkableUnion
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString

public object ResolveAppLinkQuerySelections {
  /**
   * The three per-type lists are identical but kept separate, one for each inline fragment.
   */
  private val __onShow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __onSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __onCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * At most one fragment can match a given result, because each possibleTypes list holds a single
   * distinct type.
   */
  private val __resolveAppLink: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Show",
      possibleTypes = listOf("Show")
    )
    .selections(__onShow).build(),
    CompiledFragment.Builder(
      typeCondition = "Series",
      possibleTypes = listOf("Series")
    )
    .selections(__onSeries).build(),
    CompiledFragment.Builder(
      typeCondition = "Category",
      possibleTypes = listOf("Category")
    )
    .selections(__onCategory).build()
  )

  /**
   * The argument named type is bound to the variable linkType, so the operation must declare
   * linkType rather than a variable called type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resolveAppLink",
      type = AppLinkableUnion.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "slug",
        value = CompiledVariable("slug")
      ).build(),
      CompiledArgument.Builder(
        name = "type",
        value = CompiledVariable("linkType")
      ).build()
    )
    ).selections(__resolveAppLink).build()
  )
}
