/*
 * Holds the Apollo ObjectType for Show, listing eight interfaces that match Series's exactly and
 * in order, so fragments on any of them apply to both types.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Show {
  companion object {
    val type: ObjectType = ObjectType.Builder("Show").interfaces(listOf(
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
