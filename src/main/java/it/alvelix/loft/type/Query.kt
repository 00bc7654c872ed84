/*
 * Holds the Apollo ObjectType for Query, which lists no interfaces.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
