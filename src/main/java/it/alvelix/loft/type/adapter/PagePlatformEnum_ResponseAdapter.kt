/*
 * Converts PagePlatformEnum between a JSON string and the enum. Reading maps the string through
 * safeValueOf, and writing emits rawValue.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.PagePlatformEnum

object PagePlatformEnum_ResponseAdapter : Adapter<PagePlatformEnum> {
  /**
   * The !! rejects a null token instead of returning a platform.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PagePlatformEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return PagePlatformEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PagePlatformEnum
  ) {
    writer.value(value.rawValue)
  }
}
