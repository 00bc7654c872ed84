/*
 * Declares the GraphQL object type AppVersion, built once in the companion object, as implementing
 * ModelInterface.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

import kotlin.collections.listOf

class AppVersion {
  companion object {
    val type: ObjectType = ObjectType.Builder("AppVersion")
      .interfaces(listOf(
          ModelInterface.type
      ))
      .build()
  }
}
