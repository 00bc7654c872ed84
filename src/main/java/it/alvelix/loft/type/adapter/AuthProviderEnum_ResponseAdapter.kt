/*
 * Reads and writes AuthProviderEnum as a JSON string. fromJson passes the string to safeValueOf,
 * and toJson writes the enum's rawValue back out.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.AuthProviderEnum

object AuthProviderEnum_ResponseAdapter : Adapter<AuthProviderEnum> {
  /**
   * A JSON null does not pass the !! check and fails instead of returning.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthProviderEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return AuthProviderEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AuthProviderEnum
  ) {
    writer.value(value.rawValue)
  }
}
