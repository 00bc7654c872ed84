/*
 * Converts PurchasableTypeEnum between a JSON string and the enum. Reading resolves the string
 * through safeValueOf, and writing emits the value's rawValue string.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.PurchasableTypeEnum

object PurchasableTypeEnum_ResponseAdapter : Adapter<PurchasableTypeEnum> {
  /**
   * The !! makes a null token fail instead of producing a purchasable type.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchasableTypeEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return PurchasableTypeEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchasableTypeEnum
  ) {
    writer.value(value.rawValue)
  }
}
