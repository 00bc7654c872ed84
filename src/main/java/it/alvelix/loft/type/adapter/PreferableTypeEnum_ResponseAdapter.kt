/*
 * Reads and writes PreferableTypeEnum as a JSON string. fromJson maps the string with safeValueOf,
 * and toJson writes rawValue; RemoveLikeInput's adapter reuses this toJson for model_type.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.PreferableTypeEnum

object PreferableTypeEnum_ResponseAdapter : Adapter<PreferableTypeEnum> {
  /**
   * Because of the !!, a JSON null fails here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferableTypeEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return PreferableTypeEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PreferableTypeEnum
  ) {
    writer.value(value.rawValue)
  }
}
