/*
 * Holds the Apollo ObjectType for Profile, which implements only ModelInterface.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Profile {
  companion object {
    val type: ObjectType = ObjectType.Builder("Profile").interfaces(listOf(
          ModelInterface.type)).build()
  }
}
