/*
 * Converts the ProfileListQuery response between JSON and its Kotlin model in two levels. Data
 * reads an optional profile object. Profile reads only its type name, then rewinds and passes the
 * same object to the MyProfileList fragment adapter, which reads the remaining fields. The profile
 * is wrapped with obj(true), which buffers it so that the rewind inside Profile can go back to the
 * object's first key.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.ProfileListQuery
import it.alvelix.loft.fragment.MyProfileListImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST",
    "REDUNDANT_PROJECTION")
public object ProfileListQuery_ResponseAdapter {
  public object Data : Adapter<ProfileListQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileListQuery.Data {
      var profile: ProfileListQuery.Profile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null profile into Kotlin null; a missing key also leaves
          // profile null.
          0 -> profile = Profile.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProfileListQuery.Data(
          profile = profile
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileListQuery.Data,
    ) {
      writer.name("profile")
      // Uses the same chain as fromJson, so a null profile is written as JSON null.
      Profile.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.profile)
    }

    val RESPONSE_NAMES: List<String> = listOf("profile")
  }

  public object Profile : Adapter<ProfileListQuery.Profile> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileListQuery.Profile {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start where the loop stopped rather than at
      // the object's first key.
      reader.rewind()
      val myProfileList = MyProfileListImpl_ResponseAdapter.MyProfileList.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws if the object had no "__typename" key.
      return ProfileListQuery.Profile(
        __typename = __typename!!,
        myProfileList = myProfileList
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileListQuery.Profile,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object after __typename, with no key of their
      // own.
      MyProfileListImpl_ResponseAdapter.MyProfileList.toJson(writer, customScalarAdapters,
          value.myProfileList)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
