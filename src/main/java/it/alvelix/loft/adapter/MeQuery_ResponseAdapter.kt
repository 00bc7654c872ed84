/*
 * Converts the MeQuery response between JSON and Kotlin. Data reads an optional "me" object and an
 * optional list of profiles. Me keeps only __typename itself and hands the rewound object to the
 * MyUser fragment adapter. Profile reads its four fields directly, so it needs no buffering.
 * toJson writes every field name, including those whose values are null.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.MeQuery
import it.alvelix.loft.fragment.MyUserImpl_ResponseAdapter
import it.alvelix.loft.type.AvatarEnum
import it.alvelix.loft.type.adapter.AvatarEnum_ResponseAdapter

object MeQuery_ResponseAdapter {
  object Data : Adapter<MeQuery.Data> {
    /**
     * selectName returns an index into this list, so "me" maps to 0 and "profiles" to 1, as in the
     * when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("me", "profiles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MeQuery.Data {
      var me: MeQuery.Me? = null
      var profiles: List<MeQuery.Profile?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because Me rewinds the reader to let the fragment adapter read
          // the object a second time.
          0 -> me =
              MeQuery_ResponseAdapter.Me.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Adapters apply from the inside out: each element may be null, then the list, then the
          // whole field. For example, [{...}, null] gives a two-element list whose second entry is
          // null, and a JSON null gives a null list.
          1 -> profiles =
              MeQuery_ResponseAdapter.Profile.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return MeQuery.Data(
        me = me,
        profiles = profiles
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MeQuery.Data,
    ) {
      writer.name("me")
      MeQuery_ResponseAdapter.Me.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.me)
      writer.name("profiles")
      MeQuery_ResponseAdapter.Profile.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.profiles)
    }
  }

  object Me : Adapter<MeQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MeQuery.Me {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object so MyUser reads all of its fields, not only
      // those after __typename.
      reader.rewind()
      val myUser = MyUserImpl_ResponseAdapter.MyUser.fromJson(reader, customScalarAdapters)

      // __typename is required, and the !! throws if the response omitted it.
      return MeQuery.Me(
        __typename = __typename!!,
        myUser = myUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MeQuery.Me,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MyUserImpl_ResponseAdapter.MyUser.toJson(writer, customScalarAdapters, value.myUser)
    }
  }

  object Profile : Adapter<MeQuery.Profile> {
    /**
     * Index order here sets the when branches: __typename 0, id 1, avatar 2, name 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "avatar", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MeQuery.Profile {
      var __typename: String? = null
      var id: String? = null
      var avatar: AvatarEnum? = null
      var name: String? = null
      while (true) {
        // Field order in the JSON does not matter. For {"id":"7","__typename":"Profile"},
        // selectName returns 1 and then 0, and both values are stored.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> avatar =
              AvatarEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and id must be present or the !! throws; avatar and name may stay null.
      return MeQuery.Profile(
        __typename = __typename!!,
        id = id!!,
        avatar = avatar,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MeQuery.Profile,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("avatar")
      // A null avatar is written as JSON null rather than being left out.
      AvatarEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.avatar)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
