/*
 * Holds the Apollo InterfaceType for PurchasableInterface, which Season, Series and Show list.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.InterfaceType

class PurchasableInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PurchasableInterface")
        .build()
  }
}
