/*
 * Apollo ObjectType descriptor for User, declaring that it implements ModelInterface and
 * TokenableInterface.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class User {
  companion object {
    val type: ObjectType = ObjectType.Builder("User").interfaces(listOf(
      ModelInterface.type, TokenableInterface.type)).build()
  }
}
