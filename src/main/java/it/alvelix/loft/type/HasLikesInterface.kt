/*
 * Holds the schema descriptor for the HasLikesInterface GraphQL interface type.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.InterfaceType

class HasLikesInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(
          name = "HasLikesInterface"
        ).build()
  }
}
