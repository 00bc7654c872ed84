/*
 * Declares the GraphQL union AppLinkableUnion over the Series, Show and Category types.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.UnionType

class AppLinkableUnion {
  companion object {
    val type: UnionType = UnionType(
      "AppLinkableUnion",
      Series.type,
      Show.type,
      Category.type
    )
  }
}
