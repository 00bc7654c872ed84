/*
 * Exposes one shared ObjectType descriptor named Mutation, built without any interfaces.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Root Mutation Type
 */
class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder(
          name = "Mutation"
        ).build()
  }
}
