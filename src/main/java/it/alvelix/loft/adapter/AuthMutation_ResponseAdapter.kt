/*
 * Converts the login mutation response: a login object with __typename, an optional token and an
 * optional tokenable object. Tokenable is polymorphic: it reads __typename first. Only when that
 * type is User does it rewind the reader and let OnUser read id from the same object. Because of
 * that rewind, Login wraps Tokenable with obj(true) so the object is buffered. On output,
 * Tokenable writes __typename and, if present, the OnUser fields into the same JSON object.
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
import it.alvelix.loft.AuthMutation

object AuthMutation_ResponseAdapter {

  object Data : Adapter<AuthMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthMutation.Data {
      var login: AuthMutation.Login? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = Login.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthMutation.Data(login)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthMutation.Data) {
      writer.name("login")
      Login.obj().nullable().toJson(writer, customScalarAdapters, value.login)
    }

    val RESPONSE_NAMES = listOf("login")
  }

  object Login : Adapter<AuthMutation.Login> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthMutation.Login {
      var __typename: String? = null
      var token: String? = null
      var tokenable: AuthMutation.Tokenable? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the tokenable object so that Tokenable.fromJson can call
          // reader.rewind() and read it a second time.
          2 -> tokenable = Tokenable.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthMutation.Login(
        __typename = __typename!!,
        token = token,
        tokenable = tokenable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthMutation.Login) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("tokenable")
      // Writing uses the same buffered wrapper as reading; the object braces come from obj, not
      // from Tokenable.toJson.
      Tokenable.obj(true).nullable().toJson(writer, customScalarAdapters, value.tokenable)
    }

    val RESPONSE_NAMES = listOf("__typename", "token", "tokenable")
  }

  object Tokenable : Adapter<AuthMutation.Tokenable> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthMutation.Tokenable {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is checked here rather than at construction because it is needed to decide
      // whether OnUser applies. An object without it fails here with IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var onUser: AuthMutation.OnUser? = null

      // possibleTypes("User") is true only when __typename is User. For example, a tokenable of
      // any other type leaves onUser null, and its id is never read.
      if (possibleTypes("User").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object's fields, so rewinding returns to its
        // start and lets OnUser scan the same fields for id.
        reader.rewind()
        onUser = OnUser.fromJson(reader, customScalarAdapters)
      }

      return AuthMutation.Tokenable(
        __typename = __typename,
        onUser = onUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthMutation.Tokenable) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnUser.toJson writes only the id name and value, so id lands in the same object as
      // __typename rather than in a nested one.
      if (value.onUser != null) {
        OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  object OnUser : Adapter<AuthMutation.OnUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthMutation.OnUser {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required on a User; if it is absent, the !! throws NullPointerException.
      return AuthMutation.OnUser(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthMutation.OnUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf("id")
  }
}
