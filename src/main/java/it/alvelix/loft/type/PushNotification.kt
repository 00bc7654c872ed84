/*
 * Holds the Apollo ObjectType for PushNotification, which implements only ModelInterface.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class PushNotification {
  companion object {
    val type: ObjectType = ObjectType.Builder("PushNotification").interfaces(listOf(
          ModelInterface.type)).build()
  }
}
