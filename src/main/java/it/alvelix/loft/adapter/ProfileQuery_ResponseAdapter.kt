/*
 * Converts the ProfileQuery response between JSON and its Kotlin model in two levels. Data reads
 * an optional profile object. Profile takes only its type name, then rewinds and lets the
 * MyProfile fragment adapter read the same object again for its own fields. The profile is wrapped
 * with obj(true) so it is buffered; without that buffering the rewind in Profile would have no
 * saved object to return to.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.ProfileQuery
import it.alvelix.loft.fragment.MyProfileImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST",
    "REDUNDANT_PROJECTION")
public object ProfileQuery_ResponseAdapter {
  public object Data : Adapter<ProfileQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileQuery.Data {
      var profile: ProfileQuery.Profile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null profile gives Kotlin null, and so does a response without a "profile" key.
          0 -> profile = Profile.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Data(
          profile = profile
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileQuery.Data,
    ) {
      writer.name("profile")
      // A null profile is written as JSON null under the "profile" key.
      Profile.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.profile)
    }

    val RESPONSE_NAMES: List<String> = listOf("profile")
  }

  public object Profile : Adapter<ProfileQuery.Profile> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProfileQuery.Profile {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the first key of this buffered object so the fragment adapter sees every field,
      // not just those after where the loop stopped.
      reader.rewind()
      val myProfile = MyProfileImpl_ResponseAdapter.MyProfile.fromJson(reader,
          customScalarAdapters)

      // The non-null assertion throws if "__typename" was absent. The fragment result is stored
      // next to it.
      return ProfileQuery.Profile(
        __typename = __typename!!,
        myProfile = myProfile
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProfileQuery.Profile,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields directly after __typename inside the same object, adding no
      // key of its own.
      MyProfileImpl_ResponseAdapter.MyProfile.toJson(writer, customScalarAdapters,
          value.myProfile)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
