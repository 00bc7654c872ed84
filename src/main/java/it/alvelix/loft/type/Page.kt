/*
 * Describes the Page object type and declares that it implements ModelInterface through that
 * descriptor.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Page {
  companion object {
    val type: ObjectType = ObjectType.Builder(
          name = "Page"
        ).interfaces(listOf(
        it.alvelix.loft.type.ModelInterface.type))
          .build()
  }
}
