/*
 * Converts CarouselTypeEnum between a JSON string and the enum. fromJson resolves the string via
 * safeValueOf, and toJson emits the value's rawValue.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.CarouselTypeEnum

object CarouselTypeEnum_ResponseAdapter : Adapter<CarouselTypeEnum> {
  /**
   * A JSON null is rejected by the !! rather than mapped to a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CarouselTypeEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return CarouselTypeEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CarouselTypeEnum
  ) {
    writer.value(value.rawValue)
  }
}
