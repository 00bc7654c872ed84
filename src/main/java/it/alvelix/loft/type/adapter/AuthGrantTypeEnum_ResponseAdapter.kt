/*
 * Converts AuthGrantTypeEnum between its JSON string and the enum. Reading resolves the string
 * through safeValueOf, and writing emits rawValue as a JSON string.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.AuthGrantTypeEnum

object AuthGrantTypeEnum_ResponseAdapter : Adapter<AuthGrantTypeEnum> {
  /**
   * Because of the !!, a null token fails rather than producing an enum value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthGrantTypeEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return AuthGrantTypeEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AuthGrantTypeEnum
  ) {
    writer.value(value.rawValue)
  }
}
