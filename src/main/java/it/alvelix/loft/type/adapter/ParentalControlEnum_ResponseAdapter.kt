/*
 * Serialises ParentalControlEnum as a JSON string. The incoming string is resolved by safeValueOf,
 * and the outgoing value is written as its rawValue.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.ParentalControlEnum

object ParentalControlEnum_ResponseAdapter : Adapter<ParentalControlEnum> {
  /**
   * The !! makes a null parental control value in the JSON fail here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentalControlEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return ParentalControlEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ParentalControlEnum
  ) {
    writer.value(value.rawValue)
  }
}
