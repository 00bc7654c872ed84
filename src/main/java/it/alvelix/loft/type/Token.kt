/*
 * Holds the Apollo ObjectType descriptor for schema type Token, with no interfaces.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Token {
  companion object {
    val type: ObjectType = ObjectType.Builder("Token").build()
  }
}
