/*
 * Converts the JSON response of TvVerifyCodeLoginQuery to its Kotlin model classes and back, with
 * one adapter object per level of nesting. Data hands the codeVerified object to CodeVerified,
 * which reads __typename, token and tokenable and passes tokenable on to Tokenable. Tokenable
 * reads __typename first, then rewinds and reads the same object again with OnUser when the type
 * matches User. The rewind works only because tokenable is read through obj(true), which buffers
 * that object.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import it.alvelix.loft.TvVerifyCodeLoginQuery

object TvVerifyCodeLoginQuery_ResponseAdapter {
  object Data : Adapter<TvVerifyCodeLoginQuery.Data> {
    /**
     * selectName returns an index into this list, so codeVerified must stay at index 0 to match
     * the when branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "codeVerified"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvVerifyCodeLoginQuery.Data {
      var _codeVerified: TvVerifyCodeLoginQuery.CodeVerified? = null
      // The loop runs until selectName reports no further listed name. A missing codeVerified key
      // leaves the field null, the same as a JSON null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _codeVerified = CodeVerified.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TvVerifyCodeLoginQuery.Data(
        codeVerified = _codeVerified
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvVerifyCodeLoginQuery.Data
    ) {
      writer.name("codeVerified")
      CodeVerified.obj().nullable().toJson(writer, customScalarAdapters,
          value.codeVerified)
    }
  }

  object CodeVerified : Adapter<TvVerifyCodeLoginQuery.CodeVerified> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "token",
      "tokenable"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvVerifyCodeLoginQuery.CodeVerified {
      var _typename_0: String? = null
      var _token: String? = null
      var _tokenable: TvVerifyCodeLoginQuery.Tokenable? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the tokenable object so that Tokenable.fromJson can call
          // reader.rewind and read it a second time for the User fields.
          2 -> _tokenable = Tokenable.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // __typename is required, and the !! throws a NullPointerException if the key never
      // appeared. A missing token or tokenable simply stays null.
      return TvVerifyCodeLoginQuery.CodeVerified(
        __typename = _typename_0!!,
        token = _token,
        tokenable = _tokenable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvVerifyCodeLoginQuery.CodeVerified
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)

      writer.name("tokenable")
      Tokenable.obj(true).nullable().toJson(writer, customScalarAdapters, value.tokenable)
    }
  }

  object Tokenable : Adapter<TvVerifyCodeLoginQuery.Tokenable> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvVerifyCodeLoginQuery.Tokenable {
      var _typename_0: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename is reported with an IllegalStateException here rather than through
      // !!, because the type check below cannot run without it.
      val __typename = _typename_0 ?: throw IllegalStateException("__typename was not found")

      var _onUser: TvVerifyCodeLoginQuery.OnUser? = null
      // The User branch is chosen from __typename alone. For {"__typename":"User","id":"42"},
      // onUser becomes OnUser(id = "42"). For any other typename, onUser stays null and the object
      // carries only its typename.
      if (possibleTypes("User").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null)) {
        // This goes back to the start of the buffered object so that OnUser sees the id key, even
        // though the loop above has already moved past it.
        reader.rewind()
        _onUser = OnUser.fromJson(reader, customScalarAdapters)
      }
      return TvVerifyCodeLoginQuery.Tokenable(
          __typename,
          _onUser)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvVerifyCodeLoginQuery.Tokenable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The User fields are written flat into the same object after __typename, mirroring how
      // fromJson read them. A null onUser writes only __typename.
      if (value.onUser != null) {
        OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }
    }
  }

  object OnUser : Adapter<TvVerifyCodeLoginQuery.OnUser> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TvVerifyCodeLoginQuery.OnUser {
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required whenever this adapter runs, so a missing id makes the !! throw.
      return TvVerifyCodeLoginQuery.OnUser(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TvVerifyCodeLoginQuery.OnUser
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
