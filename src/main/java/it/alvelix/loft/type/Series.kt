/*
 * Holds the Apollo ObjectType for Series, listing eight interfaces that match Show's exactly and
 * in order, so fragments on any of them apply to both types.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Series {
  companion object {
    val type: ObjectType = ObjectType.Builder("Series").interfaces(listOf(
          CorrelatableInterface.type,
          HasCharactersInterface.type,
          HasLikesInterface.type,
          HasPushNotificationsInterface.type,
          ModelInterface.type,
          PresentableInterface.type,
          PurchasableInterface.type,
          SoftDeletableInterface.type)).build()
  }
}
