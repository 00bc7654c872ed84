/*
 * Converts the JSON of a MyDownloadVideo fragment into its Kotlin model and back, with one Apollo
 * Adapter per object level. The top adapter reads scalar fields directly and hands nested objects
 * to Season, Next_episode and Video. Season in turn delegates to Series, and Video delegates to
 * Rendition for each list entry. Every nested call wraps its adapter in obj(), which opens and
 * closes the JSON object around it, so each fromJson and toJson here works on the fields of an
 * object that is already open. Reading matches keys against each adapter's RESPONSE_NAMES, whose
 * positions line up with the when branches; writing emits the same keys in the same order, nulls
 * included.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.VideoProviderEnum
import it.alvelix.loft.type.adapter.ContentTypeEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.UnavailabilityMotivationEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.VideoProviderEnum_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
object MyDownloadVideoImpl_ResponseAdapter {
  /**
   * Handles the top level of the fragment. Within this object it is never wrapped in obj(), so
   * whoever calls fromJson or toJson must already be positioned inside the JSON object.
   */
  object MyDownloadVideo : Adapter<it.alvelix.loft.fragment.MyDownloadVideo> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyDownloadVideo {
      // Each field starts as null so that a key missing from the response can be detected after
      // the loop. Nullable fields simply keep null, while __typename and id are forced with !!
      // when the result is built.
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      var title: kotlin.String? = null
      var asset_horizontal: kotlin.String? = null
      var human_duration: kotlin.String? = null
      var content_type: ContentTypeEnum? = null
      var season: it.alvelix.loft.fragment.MyDownloadVideo.Season? = null
      var next_episode: it.alvelix.loft.fragment.MyDownloadVideo.Next_episode? = null
      var video: it.alvelix.loft.fragment.MyDownloadVideo.Video? = null
      while (true) {
        // selectName gives the position of the next key in RESPONSE_NAMES, so branch 0 is
        // __typename and branch 8 is video. Any other result, such as when the object has no more
        // keys, leaves the loop. Reordering RESPONSE_NAMES without renumbering these branches
        // would store values in the wrong variables.
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename and id go through the non-null StringAdapter; every later field uses a
          // nullable adapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> asset_horizontal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> human_duration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() checks for a JSON null first and returns null without consulting the enum
          // adapter; otherwise the enum adapter reads the value.
          5 -> content_type = ContentTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj() opens the nested object, runs Season.fromJson on its fields and closes it.
          // nullable() lets the whole value be null, so "season": null gives season = null.
          6 -> season = Season.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> next_episode = Next_episode.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> video = Video.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on __typename and id throws a NullPointerException if either key never appeared,
      // for example in an object carrying only title. All other fields pass through as read and
      // may be null.
      return it.alvelix.loft.fragment.MyDownloadVideo(
        __typename = __typename!!,
        id = id!!,
        title = title,
        asset_horizontal = asset_horizontal,
        human_duration = human_duration,
        content_type = content_type,
        season = season,
        next_episode = next_episode,
        video = video
      )
    }

    /**
     * Writes every key in RESPONSE_NAMES order without opening an object itself. Null optional
     * fields are written as explicit JSON nulls rather than left out, so the output has all nine
     * keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyDownloadVideo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("asset_horizontal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal)
      writer.name("human_duration")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.human_duration)
      writer.name("content_type")
      ContentTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_type)
      writer.name("season")
      Season.obj().nullable().toJson(writer, customScalarAdapters, value.season)
      writer.name("next_episode")
      Next_episode.obj().nullable().toJson(writer, customScalarAdapters, value.next_episode)
      writer.name("video")
      Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }

    /**
     * A key's index in this list is its branch number in fromJson. The strings match the names
     * that toJson writes.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "title",
      "asset_horizontal",
      "human_duration",
      "content_type",
      "season",
      "next_episode",
      "video"
    )
  }

  /**
   * One downloadable rendition of a video. Only __typename is required; size is kept as a string,
   * while width and height are read as integers.
   */
  object Rendition : Adapter<it.alvelix.loft.fragment.MyDownloadVideo.Rendition> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyDownloadVideo.Rendition {
      var __typename: kotlin.String? = null
      var download_url: kotlin.String? = null
      var size: kotlin.String? = null
      var width: kotlin.Int? = null
      var height: kotlin.Int? = null
      while (true) {
        // Same dispatch as the top adapter: indices 0 to 4 follow RESPONSE_NAMES below, and any
        // other result ends the read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> download_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because __typename is the only forced field, a rendition object holding just __typename
      // yields download_url, size, width and height all null.
      return it.alvelix.loft.fragment.MyDownloadVideo.Rendition(
        __typename = __typename!!,
        download_url = download_url,
        size = size,
        width = width,
        height = height
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyDownloadVideo.Rendition
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("download_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.download_url)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "download_url",
      "size",
      "width",
      "height"
    )
  }

  /**
   * The playable part of a download, holding a provider, its id and the list of renditions.
   */
  object Video : Adapter<it.alvelix.loft.fragment.MyDownloadVideo.Video> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyDownloadVideo.Video {
      var __typename: kotlin.String? = null
      var provider: VideoProviderEnum? = null
      var provider_id: kotlin.String? = null
      var renditions: kotlin.collections.List<it.alvelix.loft.fragment.MyDownloadVideo.Rendition?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> provider = VideoProviderEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> provider_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain reads from the inside out. obj() plus nullable() handles each entry,
          // list() reads the JSON array, and the outer nullable() allows the whole array to be
          // null. For example, [null, {…}] gives a two-item list whose first item is null, while
          // "renditions": null gives renditions = null.
          3 -> renditions = Rendition.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.alvelix.loft.fragment.MyDownloadVideo.Video(
        __typename = __typename!!,
        provider = provider,
        provider_id = provider_id,
        renditions = renditions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyDownloadVideo.Video
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("provider")
      VideoProviderEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.provider)
      writer.name("provider_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider_id)
      writer.name("renditions")
      // Uses the same chain as fromJson, so a null list and null entries are written back as JSON
      // nulls.
      Rendition.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.renditions)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "provider",
      "provider_id",
      "renditions"
    )
  }

  /**
   * Both __typename and id are required here; series is delegated to the Series adapter and may be
   * null.
   */
  object Season : Adapter<it.alvelix.loft.fragment.MyDownloadVideo.Season> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyDownloadVideo.Season {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      var series: it.alvelix.loft.fragment.MyDownloadVideo.Series? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing __typename or id throws through !!, even when series was read successfully.
      return it.alvelix.loft.fragment.MyDownloadVideo.Season(
        __typename = __typename!!,
        id = id!!,
        series = series
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyDownloadVideo.Season
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("series")
      Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "series"
    )
  }

  /**
   * Reached only through Season.series in this file. id is required, while title and
   * asset_horizontal may be null.
   */
  object Series : Adapter<it.alvelix.loft.fragment.MyDownloadVideo.Series> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyDownloadVideo.Series {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      var title: kotlin.String? = null
      var asset_horizontal: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> asset_horizontal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with the other adapters, keys absent from the JSON leave the optional properties null
      // instead of failing.
      return it.alvelix.loft.fragment.MyDownloadVideo.Series(
        __typename = __typename!!,
        id = id!!,
        title = title,
        asset_horizontal = asset_horizontal
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyDownloadVideo.Series
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("asset_horizontal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "title",
      "asset_horizontal"
    )
  }

  /**
   * A pointer to the following episode: its required id plus an optional
   * content_availability_error. That field is null when the key is absent or its value is JSON
   * null.
   */
  object Next_episode : Adapter<it.alvelix.loft.fragment.MyDownloadVideo.Next_episode> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyDownloadVideo.Next_episode {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      var content_availability_error: UnavailabilityMotivationEnum? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The unavailability enum adapter runs only for a non-null value, because nullable()
          // returns null first.
          2 -> content_availability_error = UnavailabilityMotivationEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.alvelix.loft.fragment.MyDownloadVideo.Next_episode(
        __typename = __typename!!,
        id = id!!,
        content_availability_error = content_availability_error
      )
    }

    /**
     * Writes content_availability_error even when it is null, keeping all three keys present in
     * the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyDownloadVideo.Next_episode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content_availability_error")
      UnavailabilityMotivationEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_availability_error)
    }

    /**
     * The order must match the branch numbers 0 to 2 in fromJson above.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "content_availability_error"
    )
  }
}
