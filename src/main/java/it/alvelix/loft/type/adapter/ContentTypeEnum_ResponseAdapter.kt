/*
 * Reads and writes ContentTypeEnum as a JSON string. Incoming strings go through safeValueOf, and
 * outgoing values are written as their rawValue.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.ContentTypeEnum

object ContentTypeEnum_ResponseAdapter : Adapter<ContentTypeEnum> {
  /**
   * The !! makes a null content type in the JSON fail instead of giving an enum.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentTypeEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return ContentTypeEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContentTypeEnum
  ) {
    writer.value(value.rawValue)
  }
}
