/*
 * Converts a MyEpisode between JSON and the data class one field at a time. fromJson matches each
 * JSON key by its position in RESPONSE_NAMES, reads the value with the adapter for its type, and
 * builds the object when no listed key remains. toJson writes the same ten keys in the same order.
 * The two enum fields go through their own response adapters, and the availability error is
 * wrapped so it can be null.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import it.alvelix.loft.type.ContentVisibilityEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.adapter.ContentVisibilityEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.UnavailabilityMotivationEnum_ResponseAdapter

object MyEpisodeImpl_ResponseAdapter {
  object MyEpisode: Adapter<it.alvelix.loft.fragment.MyEpisode> {
    /**
     * Order matters: selectName returns a key's index in this list, and the branches in fromJson
     * are numbered by those indexes, so adding or moving a name means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "description", "human_duration", "episode_number", "content_visibility", "content_availability_error", "asset_horizontal", "asset_horizontal_tv")

    /**
     * Reads from a reader that is already inside the object; no beginObject or endObject call
     * appears here, so the caller must open and close it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyEpisode {
      // Every slot starts null so keys can arrive in any order; a key missing from the JSON leaves
      // its slot null.
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var human_duration: String? = null
      var episode_number: Int? = null
      var content_visibility: ContentVisibilityEnum? = null
      var content_availability_error: UnavailabilityMotivationEnum? = null
      var asset_horizontal: String? = null
      var asset_horizontal_tv: String? = null
      while (true) {
        // Each branch stores one value under its list index; any other result from selectName goes
        // to else and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> human_duration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> episode_number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> content_visibility = ContentVisibilityEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The availability error may be JSON null, so its enum adapter is wrapped with
          // nullable(); content_visibility above uses the bare adapter and so needs a value.
          7 -> content_availability_error = UnavailabilityMotivationEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> asset_horizontal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> asset_horizontal_tv = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on __typename, id and content_visibility throws a NullPointerException if any of
      // those keys was absent; the other seven fields pass through as null.
      return it.alvelix.loft.fragment.MyEpisode(
        __typename = __typename!!,
        id = id!!,
        title = title,
        description = description,
        human_duration = human_duration,
        episode_number = episode_number,
        content_visibility = content_visibility!!,
        content_availability_error = content_availability_error,
        asset_horizontal = asset_horizontal,
        asset_horizontal_tv = asset_horizontal_tv,
      )
    }

    /**
     * Writes only name and value pairs, with no beginObject or endObject, so the caller must have
     * opened the enclosing object; optional fields are written as null rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyEpisode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("human_duration")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.human_duration)
      writer.name("episode_number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episode_number)
      writer.name("content_visibility")
      ContentVisibilityEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.content_visibility)
      writer.name("content_availability_error")
      // nullable() writes JSON null when no availability error is set.
      UnavailabilityMotivationEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_availability_error)
      writer.name("asset_horizontal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal)
      writer.name("asset_horizontal_tv")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal_tv)
    }
  }
}
