/*
 * Holds the Apollo ObjectType for Sku, implementing ModelInterface and SoftDeletableInterface.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Sku {
  companion object {
    val type: ObjectType = ObjectType.Builder("Sku").interfaces(listOf(
          ModelInterface.type,
          SoftDeletableInterface.type)).build()
  }
}
