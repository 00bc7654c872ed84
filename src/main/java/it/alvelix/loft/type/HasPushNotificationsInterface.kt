package it.alvelix.loft.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Interface for entities with a Push Notifications relationship.
 */
class HasPushNotificationsInterface {
  companion object {
    /**
     * Built from the schema name alone, with no parent interfaces.
     */
    val type: InterfaceType = InterfaceType.Builder(
          name = "HasPushNotificationsInterface"
        ).build()
  }
}
