/*
 * Reads and writes PageSectionEnum as a JSON string. fromJson resolves it with safeValueOf, and
 * toJson writes the value's rawValue.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.PageSectionEnum

object PageSectionEnum_ResponseAdapter : Adapter<PageSectionEnum> {
  /**
   * A JSON null does not pass the !! and fails rather than mapping to a section.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageSectionEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return PageSectionEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageSectionEnum
  ) {
    writer.value(value.rawValue)
  }
}
