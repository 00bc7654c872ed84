package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.alvelix.loft.type.VerifyAuthCodeInput

object VerifyAuthCodeInput_InputAdapter : Adapter<VerifyAuthCodeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyAuthCodeInput {
    // Input types are only serialized, so reading one always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyAuthCodeInput
  ) {
    // Absent leaves the key out; Present(null) sends an explicit null.
    if (value.public_code is Optional.Present) {
      writer.name("public_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.public_code)
    }
  }
}
