package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.RemovePreferenceInput

object RemovePreferenceInput_InputAdapter : Adapter<RemovePreferenceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePreferenceInput {
    // Input types are only serialized, so reading one always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemovePreferenceInput
  ) {
    writer.name("profile_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.profile_id)

    writer.name("model_type")
    PreferableTypeEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.model_type)

    writer.name("model_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.model_id)
  }
}
