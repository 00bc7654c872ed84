/*
 * Exposes the schema object type VideoRenditionType, declared with no interfaces.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.ObjectType

class VideoRenditionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoRenditionType").build()
  }
}
