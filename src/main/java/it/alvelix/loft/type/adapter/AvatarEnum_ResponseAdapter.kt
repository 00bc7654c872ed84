/*
 * Serialises AvatarEnum as a JSON string. fromJson looks the string up with safeValueOf, and
 * toJson writes rawValue; CreateProfileInput's adapter reuses this toJson.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.AvatarEnum

object AvatarEnum_ResponseAdapter : Adapter<AvatarEnum> {
  /**
   * The !! makes a null avatar in the JSON fail here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvatarEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return AvatarEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AvatarEnum
  ) {
    writer.value(value.rawValue)
  }
}
