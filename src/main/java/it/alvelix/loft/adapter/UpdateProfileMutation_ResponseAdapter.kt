/*
 * Converts the UpdateProfileMutation response between JSON and its model classes. Data reads the
 * updateProfile object through a buffered obj(true) adapter. UpdateProfile reads __typename,
 * rewinds, and passes the same object to the MyProfile fragment adapter, so the fragment's fields
 * sit beside __typename rather than inside a nested object.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.UpdateProfileMutation
import it.alvelix.loft.fragment.MyProfile
import it.alvelix.loft.fragment.MyProfileImpl_ResponseAdapter

object UpdateProfileMutation_ResponseAdapter {
  object Data : Adapter<UpdateProfileMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "updateProfile"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProfileMutation.Data {
      var _updateProfile: UpdateProfileMutation.UpdateProfile? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent updateProfile key yields a null updateProfile. Buffering is
          // needed for the rewind inside UpdateProfile.fromJson.
          0 -> _updateProfile = UpdateProfile.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateProfileMutation.Data(
        updateProfile = _updateProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateProfileMutation.Data
    ) {
      writer.name("updateProfile")
      UpdateProfile.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.updateProfile)
    }
  }

  object UpdateProfile : Adapter<UpdateProfileMutation.UpdateProfile> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProfileMutation.UpdateProfile {
      var _typename_0: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename_0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This goes back to the start of the object so that the fragment adapter can read every key,
      // including any the loop above read before it ended.
      reader.rewind()
      val _fragment: MyProfile =
          MyProfileImpl_ResponseAdapter.MyProfile.fromJson(reader, customScalarAdapters)
      // __typename must be present, or the !! throws a NullPointerException even after the
      // fragment has parsed.
      return UpdateProfileMutation.UpdateProfile(
        __typename = _typename_0!!,
        myProfile = _fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateProfileMutation.UpdateProfile
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same open object after __typename, which is the reverse
      // of the rewind-and-reread in fromJson.
      MyProfileImpl_ResponseAdapter.MyProfile.toJson(writer, customScalarAdapters,
          value.myProfile)
    }
  }
}
