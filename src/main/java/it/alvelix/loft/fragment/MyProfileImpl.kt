/*
 * Describes the MyProfile fragment to Apollo: adapter gives the JSON codec for MyProfile, and
 * rootField gives a field of type Profile carrying the MyProfileSelections, with no variables to
 * serialize.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.fragment.selections.MyProfileSelections
import it.alvelix.loft.type.Profile

/**
 * Reads and writes a MyProfile record in the normalized cache (key "Profile:<id>").
 */
class MyProfileImpl : Fragment<MyProfile> {
  /**
   * Instances hold no state, so any two compare equal and share the class hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The fragment has no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  /**
   * obj() wraps the generated adapter so it reads and writes the surrounding JSON object.
   */
  override fun adapter(): Adapter<MyProfile> = MyProfileImpl_ResponseAdapter.MyProfile.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Profile.type
  )
    .selections(MyProfileSelections.__root)
    .build()
}
