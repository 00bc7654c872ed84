package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.UnavailabilityMotivationEnum

object UnavailabilityMotivationEnum_ResponseAdapter : Adapter<UnavailabilityMotivationEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnavailabilityMotivationEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return UnavailabilityMotivationEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnavailabilityMotivationEnum
  ) {
    writer.value(value.rawValue)
  }
}
