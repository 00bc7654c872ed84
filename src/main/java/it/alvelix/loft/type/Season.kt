/*
 * Holds the Apollo ObjectType for Season with four interfaces; each interface's type is read when
 * this companion initializes.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Season {
  companion object {
    val type: ObjectType = ObjectType.Builder("Season").interfaces(listOf(
          ModelInterface.type,
          PresentableInterface.type,
          PurchasableInterface.type,
          SoftDeletableInterface.type)).build()
  }
}
