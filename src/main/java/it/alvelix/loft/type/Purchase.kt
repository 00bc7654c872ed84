/*
 * Holds the Apollo ObjectType for Purchase, which lists no interfaces.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Purchase {
  companion object {
    val type: ObjectType = ObjectType.Builder("Purchase").build()
  }
}
