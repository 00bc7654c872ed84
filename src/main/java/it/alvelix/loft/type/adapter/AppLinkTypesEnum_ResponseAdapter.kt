/*
 * Maps AppLinkTypesEnum to and from GraphQL JSON. fromJson reads a string and resolves it with
 * safeValueOf, and toJson writes the value's rawValue as a plain JSON string.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.AppLinkTypesEnum

object AppLinkTypesEnum_ResponseAdapter : Adapter<AppLinkTypesEnum> {
  /**
   * The !! makes a JSON null fail here instead of yielding a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppLinkTypesEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return AppLinkTypesEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppLinkTypesEnum
  ) {
    writer.value(value.rawValue)
  }
}
