/*
 * Reads and writes the response of TvCodeLoginMutation, whose only top-level field is the object
 * returned by generateAuthCode. Data passes that object to GenerateAuthCode. GenerateAuthCode
 * collects three string fields by their position in RESPONSE_NAMES and builds a result only when
 * all three are present. toJson emits the same names in the same order, so fromJson can read back
 * a value that toJson wrote.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.TvCodeLoginMutation

object TvCodeLoginMutation_ResponseAdapter {
  object Data : Adapter<TvCodeLoginMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "generateAuthCode"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): TvCodeLoginMutation.Data {
      var _generateAuthCode: TvCodeLoginMutation.GenerateAuthCode? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is read without buffering because GenerateAuthCode never rewinds; a JSON
          // null gives a null generateAuthCode.
          0 -> _generateAuthCode = TvCodeLoginMutation_ResponseAdapter.GenerateAuthCode.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return TvCodeLoginMutation.Data(
        generateAuthCode = _generateAuthCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvCodeLoginMutation.Data
    ) {
      writer.name("generateAuthCode")
      TvCodeLoginMutation_ResponseAdapter.GenerateAuthCode.obj().nullable().toJson(writer,
          customScalarAdapters, value.generateAuthCode)
    }
  }

  object GenerateAuthCode : Adapter<TvCodeLoginMutation.GenerateAuthCode> {
    /**
     * selectName returns positions in this list, so for example a "public_code" key yields 2 and
     * is stored in public_code below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "private_code",
      "public_code"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): TvCodeLoginMutation.GenerateAuthCode {
      var __typename: String? = null
      var private_code: String? = null
      var public_code: String? = null
      // A key that matches again overwrites the earlier value, and the loop stops on the first
      // result outside 0 to 2.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> private_code = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> public_code = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws NullPointerException if its key was absent, so a response missing either
      // code fails here rather than producing an empty code.
      return TvCodeLoginMutation.GenerateAuthCode(
        __typename = __typename!!,
        private_code = private_code!!,
        public_code = public_code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TvCodeLoginMutation.GenerateAuthCode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("private_code")
      StringAdapter.toJson(writer, customScalarAdapters, value.private_code)

      writer.name("public_code")
      StringAdapter.toJson(writer, customScalarAdapters, value.public_code)
    }
  }
}
