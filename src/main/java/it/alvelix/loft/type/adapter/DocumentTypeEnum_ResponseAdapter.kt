/*
 * Maps DocumentTypeEnum to and from a JSON string. fromJson resolves the string through
 * safeValueOf, and toJson writes the enum's rawValue.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.DocumentTypeEnum

object DocumentTypeEnum_ResponseAdapter : Adapter<DocumentTypeEnum> {
  /**
   * Because of the !!, a JSON null fails here instead of yielding a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DocumentTypeEnum {
    // An unknown raw value gives UNKNOWN__ rather than an exception.
    val rawValue = reader.nextString()!!
    return DocumentTypeEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DocumentTypeEnum
  ) {
    writer.value(value.rawValue)
  }
}
