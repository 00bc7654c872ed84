/*
 * Holds the Apollo InterfaceType descriptor named TokenableInterface, which User lists among its
 * interfaces.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.InterfaceType

class TokenableInterface {
  companion object {
    /**
     * Something that has `Token`s.
     */
    val type: InterfaceType = InterfaceType.Builder("TokenableInterface").build()
  }
}
