package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.StoreEnum

object StoreEnum_ResponseAdapter : Adapter<StoreEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return StoreEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StoreEnum
  ) {
    writer.value(value.rawValue)
  }
}
