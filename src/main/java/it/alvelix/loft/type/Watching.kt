/*
 * Exposes the schema object type Watching, declared as implementing ModelInterface and
 * SoftDeletableInterface.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Watching {
  companion object {
    val type: ObjectType = ObjectType.Builder("Watching").interfaces(
      listOf(
        ModelInterface.type,
        SoftDeletableInterface.type
      ),
    ).build()
  }
}
