/*
 * Serializes a LoginInput into outgoing JSON field by field, and refuses to read one back.
 * device_name and grant_type are always written. Each of the seven Optional fields is written only
 * when it is Optional.Present, so an absent value leaves its key out entirely rather than sending
 * null. Keys appear in the output in the same order as the calls here.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.alvelix.loft.type.LoginInput

object LoginInput_InputAdapter : Adapter<LoginInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginInput {
    // Fails on every call, so this adapter can only write.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoginInput
  ) {
    writer.name("device_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.device_name)

    writer.name("grant_type")
    AuthGrantTypeEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.grant_type)

    // A Present value that holds null is still written, as an explicit JSON null. Only Absent
    // skips the key.
    if (value.client_id is Optional.Present) {
      writer.name("client_id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.client_id)
    }

    if (value.client_secret is Optional.Present) {
      writer.name("client_secret")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.client_secret)
    }

    if (value.provider is Optional.Present) {
      writer.name("provider")
      AuthProviderEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.provider)
    }

    if (value.access_token is Optional.Present) {
      writer.name("access_token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.access_token)
    }

    if (value.refresh_token is Optional.Present) {
      writer.name("refresh_token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.refresh_token)
    }

    if (value.username is Optional.Present) {
      writer.name("username")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.username)
    }

    if (value.password is Optional.Present) {
      writer.name("password")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.password)
    }

    if (value.scopes is Optional.Present) {
      writer.name("scopes")
      // The adapter is wrapped as list, then nullable, then present. The whole list may be null,
      // and each element goes through NullableStringAdapter, so single entries may also be null.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.scopes)
    }
  }
}
