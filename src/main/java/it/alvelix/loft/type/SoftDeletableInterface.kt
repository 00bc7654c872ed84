/*
 * Holds the Apollo InterfaceType for SoftDeletableInterface, which Season, Series, Show and Sku
 * list.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.InterfaceType

class SoftDeletableInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("SoftDeletableInterface")
        .build()
  }
}
