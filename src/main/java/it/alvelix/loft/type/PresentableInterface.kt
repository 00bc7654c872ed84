/*
 * Holds the Apollo InterfaceType for PresentableInterface, which Season, Series and Show list.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.InterfaceType

class PresentableInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PresentableInterface")
        .build()
  }
}
