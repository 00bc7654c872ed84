/*
 * Parses and serializes the auth-code mutation response, whose verifyAuthCode object carries a
 * __typename and a non-null boolean verified. Data.fromJson hands the nested object to
 * VerifyAuthCode through obj().nullable(). VerifyAuthCode collects both fields before building the
 * result. toJson writes the same fields in the same order, so a value read here is written back in
 * the shape it was read.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.AuthCodeMutation

object AuthCodeMutation_ResponseAdapter {

  object Data : Adapter<AuthCodeMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthCodeMutation.Data {
      var verifyAuthCode: AuthCodeMutation.VerifyAuthCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for verifyAuthCode yields a null field; otherwise the nested object is
          // read by VerifyAuthCode below.
          0 -> verifyAuthCode = VerifyAuthCode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthCodeMutation.Data(verifyAuthCode)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthCodeMutation.Data) {
      writer.name("verifyAuthCode")
      VerifyAuthCode.obj().nullable().toJson(writer, customScalarAdapters, value.verifyAuthCode)
    }

    val RESPONSE_NAMES = listOf("verifyAuthCode")
  }

  object VerifyAuthCode : Adapter<AuthCodeMutation.VerifyAuthCode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthCodeMutation.VerifyAuthCode {
      var __typename: String? = null
      var verified: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required here, and verified is read with BooleanAdapter rather than a
      // nullable one. If either field is missing from the object, its !! throws
      // NullPointerException.
      return AuthCodeMutation.VerifyAuthCode(
        __typename = __typename!!,
        verified = verified!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthCodeMutation.VerifyAuthCode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("verified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
    }

    val RESPONSE_NAMES = listOf("__typename", "verified")
  }
}
