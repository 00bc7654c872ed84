package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.VersionStatusEnum

object VersionStatusEnum_ResponseAdapter : Adapter<VersionStatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VersionStatusEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return VersionStatusEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VersionStatusEnum
  ) {
    writer.value(value.rawValue)
  }
}
