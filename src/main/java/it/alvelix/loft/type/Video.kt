/*
 * Apollo ObjectType descriptor for Video, declaring ModelInterface as its only interface.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class Video {
  companion object {
    /**
     * Represents a `Video`.
     */
    val type: ObjectType = ObjectType.Builder("Video").interfaces(listOf(ModelInterface.type)).build()
  }
}
