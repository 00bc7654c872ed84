/*
 * Converts the download item fragment and its nested video object between JSON and the Kotlin data
 * classes. Keys are read by index against a fixed name list and written back in the same order.
 * Enum fields go through the project's enum response adapters wrapped in nullable(), and only
 * __typename and id are mandatory at the top level. Unlike the category adapters, neither object
 * rewinds the reader, so the video object is read unbuffered.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.VideoProviderEnum
import it.alvelix.loft.type.adapter.UnavailabilityMotivationEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.VideoProviderEnum_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MyDownloadItemImpl_ResponseAdapter {
  object MyDownloadItem : Adapter<it.alvelix.loft.fragment.MyDownloadItem> {
    /**
     * Indices in this list drive the when branches in fromJson; reordering the names without the
     * branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "content_availability_error",
        "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyDownloadItem {
      var __typename: String? = null
      var id: String? = null
      var content_availability_error: UnavailabilityMotivationEnum? = null
      var video: it.alvelix.loft.fragment.MyDownloadItem.Video? = null

      // The loop ends on the else branch, once selectName yields an index outside 0..3.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() passes a JSON null through as null before the enum adapter is consulted.
          2 -> content_availability_error = UnavailabilityMotivationEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj() without buffering is enough here because Video.fromJson reads straight through
          // and never calls rewind.
          3 -> video =
              Video.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing or null __typename or id fails here with NullPointerException; a missing video
      // or availability error leaves that field null.
      return it.alvelix.loft.fragment.MyDownloadItem(
        __typename = __typename!!,
        id = id!!,
        content_availability_error = content_availability_error,
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyDownloadItem
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("content_availability_error")
      UnavailabilityMotivationEnum_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.content_availability_error)

      writer.name("video")
      // A null video is written as a JSON null under the video key rather than by leaving the key
      // out.
      Video.obj().nullable().toJson(writer, customScalarAdapters,
          value.video)
    }
  }

  object Video : Adapter<it.alvelix.loft.fragment.MyDownloadItem.Video> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "provider", "provider_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyDownloadItem.Video {
      var __typename: String? = null
      var provider: VideoProviderEnum? = null
      var provider_id: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // provider and provider_id are read independently, so either can be null while the other
          // is set, e.g. a provider with no provider_id.
          1 -> provider = VideoProviderEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> provider_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is the only required field of the video; its !! throws if it was never read or
      // was null.
      return it.alvelix.loft.fragment.MyDownloadItem.Video(
        __typename = __typename!!,
        provider = provider,
        provider_id = provider_id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyDownloadItem.Video
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("provider")
      VideoProviderEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.provider)

      writer.name("provider_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider_id)
    }
  }
}
