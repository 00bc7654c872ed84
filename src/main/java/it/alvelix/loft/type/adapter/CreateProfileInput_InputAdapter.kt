/*
 * Writes CreateProfileInput as GraphQL input JSON, name then avatar. Reading throws, since an
 * input type is never read from a response.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.CreateProfileInput

object CreateProfileInput_InputAdapter : Adapter<CreateProfileInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateProfileInput
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    // The avatar goes out through the enum's response adapter, which writes its rawValue string,
    // the same form that adapter's fromJson accepts.
    writer.name("avatar")
    AvatarEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.avatar)
  }
}
