/*
 * Converts PlatformEnum between its JSON string and the enum. fromJson uses safeValueOf on the
 * string, and toJson writes rawValue.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.PlatformEnum

object PlatformEnum_ResponseAdapter : Adapter<PlatformEnum> {
  /**
   * A null token fails at the !! instead of giving a platform.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlatformEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return PlatformEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlatformEnum
  ) {
    writer.value(value.rawValue)
  }
}
