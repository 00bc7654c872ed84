/*
 * Converts ContentVisibilityEnum between its JSON string form and the enum. fromJson maps the
 * string with safeValueOf, and toJson writes rawValue, the same string
 * AnalyticsContentVisibilityType lowercases.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.ContentVisibilityEnum

object ContentVisibilityEnum_ResponseAdapter : Adapter<ContentVisibilityEnum> {
  /**
   * A null token fails at the !! instead of producing a visibility value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentVisibilityEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return ContentVisibilityEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContentVisibilityEnum
  ) {
    writer.value(value.rawValue)
  }
}
