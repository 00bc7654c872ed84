/*
 * Converts the CreateProfileMutation response between JSON and Kotlin objects, in both directions.
 * Data reads the optional "createProfile" object and delegates it to CreateProfile. CreateProfile
 * takes __typename, rewinds the buffered reader, and lets the MyProfile fragment adapter parse the
 * same object. Writing mirrors this: first the field name, then __typename, then the fragment's
 * fields.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.CreateProfileMutation
import it.alvelix.loft.fragment.MyProfileImpl_ResponseAdapter

object CreateProfileMutation_ResponseAdapter {
  object Data : Adapter<CreateProfileMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateProfileMutation.Data {
      // Null when "createProfile" is missing or null in the response.
      var _createProfile: CreateProfileMutation.CreateProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object, which lets CreateProfile.fromJson read it twice;
          // nullable() maps a JSON null to null.
          0 -> _createProfile = CreateProfile.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateProfileMutation.Data(
        createProfile = _createProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateProfileMutation.Data
    ) {
      writer.name("createProfile")
      CreateProfile.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.createProfile)
    }
  }

  object CreateProfile : Adapter<CreateProfileMutation.CreateProfile> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateProfileMutation.CreateProfile {
      // Filled only from a __typename field; the !! in the constructor call throws if the field
      // never appears.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again.
      reader.rewind()
      // A second pass over the same object after the rewind, so the fragment adapter sees every
      // field from the start, __typename included.
      val myProfile = MyProfileImpl_ResponseAdapter.MyProfile.fromJson(reader,
          customScalarAdapters)
      return CreateProfileMutation.CreateProfile(
        __typename = __typename!!,
        myProfile = myProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateProfileMutation.CreateProfile
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the fragment's fields to the object that the enclosing obj() adapter opened, after
      // __typename.
      MyProfileImpl_ResponseAdapter.MyProfile.toJson(writer, customScalarAdapters, value.myProfile)
    }
  }
}
