/*
 * Converts JSON responses to and from MyPresentable fragment objects, using one adapter for the
 * shared fields and one for each inline fragment on Show, Series and Season. The outer adapter
 * first reads every shared field in a single pass. It then tests __typename against each type
 * condition, and on each match it rewinds the reader and reads the same object again with that
 * fragment's adapter. OnSeason hands its nested series object to the Series adapter. Writing
 * mirrors reading: the shared fields come first, then the fields of each non-null fragment, all in
 * the same JSON object.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.ContentVisibilityEnum
import it.alvelix.loft.type.adapter.ContentTypeEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.ContentVisibilityEnum_ResponseAdapter

public object MyPresentableImpl_ResponseAdapter {
  public object MyPresentable : Adapter<it.alvelix.loft.fragment.MyPresentable> {
    /**
     * selectName returns an index into this list, and the when branches below map index 0 to
     * __typename through index 7 to content_visibility. Reordering the list without the branches
     * would put values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "abstract", "logo", "asset_vertical", "asset_horizontal", "asset_tv_horizontal", "content_visibility")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyPresentable {
      var __typename: String? = null
      var title: String? = null
      var abstract: String? = null
      var logo: String? = null
      var asset_vertical: String? = null
      var asset_horizontal: String? = null
      var asset_tv_horizontal: String? = null
      var content_visibility: ContentVisibilityEnum? = null
      // The loop keeps reading until selectName returns an index outside 0..7, at which point it
      // exits.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename uses the non-null StringAdapter. The other shared strings use
          // NullableStringAdapter, so a JSON null leaves them null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> abstract = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> asset_vertical = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> asset_horizontal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> asset_tv_horizontal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> content_visibility = ContentVisibilityEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object had no __typename key, because the
      // type-condition checks below need it.
      check(__typename != null) {
        "__typename was not found"
      }
      // Evaluates to true only when __typename matches "Show". For example, an object whose
      // __typename is "Show" gets a populated onShow, while onSeries and onSeason stay null.
      val onShow = if (possibleTypes(
          "Show").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The field loop above has already consumed the object. Rewinding lets OnShow read it from
        // the start and pick out only the names it knows.
        reader.rewind()
        OnShow.fromJson(reader, customScalarAdapters)
      } else null
      val onSeries = if (possibleTypes(
          "Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnSeries.fromJson(reader, customScalarAdapters)
      } else null
      val onSeason = if (possibleTypes(
          "Season").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnSeason.fromJson(reader, customScalarAdapters)
      } else null
      // content_visibility!! throws when the key was absent. Every other shared field besides
      // __typename may be null.
      return it.alvelix.loft.fragment.MyPresentable(
        __typename = __typename,
        title = title,
        abstract = abstract,
        logo = logo,
        asset_vertical = asset_vertical,
        asset_horizontal = asset_horizontal,
        asset_tv_horizontal = asset_tv_horizontal,
        content_visibility = content_visibility!!,
        onShow = onShow,
        onSeries = onSeries,
        onSeason = onSeason
      )
    }

    /**
     * No beginObject or endObject is written here, so the caller must open and close the object
     * around these names. Fragment fields are then written into that same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: it.alvelix.loft.fragment.MyPresentable) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("abstract")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abstract)
      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
      writer.name("asset_vertical")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_vertical)
      writer.name("asset_horizontal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal)
      writer.name("asset_tv_horizontal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_tv_horizontal)
      writer.name("content_visibility")
      ContentVisibilityEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.content_visibility)
      // A fragment's fields are written only when the fragment was set. For a Show this adds id,
      // content_type and series_id next to the shared keys.
      if (value.onShow != null) {
        OnShow.toJson(writer, customScalarAdapters, value.onShow)
      }
      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }
      if (value.onSeason != null) {
        OnSeason.toJson(writer, customScalarAdapters, value.onSeason)
      }
    }
  }

  /**
   * Reads and writes the object nested under OnSeason's series key. It is wrapped with obj() at
   * its call sites to handle the enclosing braces.
   */
  public object Series : Adapter<it.alvelix.loft.fragment.MyPresentable.Series> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyPresentable.Series {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both __typename and id are required, so a missing key throws a NullPointerException here.
      return it.alvelix.loft.fragment.MyPresentable.Series(
        __typename = __typename!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: it.alvelix.loft.fragment.MyPresentable.Series) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object OnShow : Adapter<it.alvelix.loft.fragment.MyPresentable.OnShow> {
    /**
     * Only these names are picked up when the rewound object is read again. All other keys,
     * including the shared ones, do not reach a branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "content_type", "series_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyPresentable.OnShow {
      var id: String? = null
      var content_type: ContentTypeEnum? = null
      var series_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper lets a JSON null produce a null content_type instead of
          // reaching the enum adapter.
          1 -> content_type = ContentTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> series_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required, while content_type and series_id may be null.
      return it.alvelix.loft.fragment.MyPresentable.OnShow(
        id = id!!,
        content_type = content_type,
        series_id = series_id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: it.alvelix.loft.fragment.MyPresentable.OnShow) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("content_type")
      ContentTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_type)
      writer.name("series_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.series_id)
    }
  }

  public object OnSeries : Adapter<it.alvelix.loft.fragment.MyPresentable.OnSeries> {
    /**
     * From the rewound object, only id is kept for a Series match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyPresentable.OnSeries {
      var id: String? = null
      // Same loop pattern as above: here only index 0 stores a value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when the object had no id key.
      return it.alvelix.loft.fragment.MyPresentable.OnSeries(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: it.alvelix.loft.fragment.MyPresentable.OnSeries) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object OnSeason : Adapter<it.alvelix.loft.fragment.MyPresentable.OnSeason> {
    /**
     * Index 0 maps to id and index 1 maps to series.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "series")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyPresentable.OnSeason {
      var id: String? = null
      var series: it.alvelix.loft.fragment.MyPresentable.Series? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the nested object's braces around Series.fromJson. nullable() maps a
          // JSON null series to null.
          1 -> series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required. A missing or null series yields null.
      return it.alvelix.loft.fragment.MyPresentable.OnSeason(
        id = id!!,
        series = series
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: it.alvelix.loft.fragment.MyPresentable.OnSeason) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("series")
      // Writes the nested object with its own braces, or a JSON null when series is null,
      // mirroring how it is read.
      MyPresentableImpl_ResponseAdapter.Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)
    }
  }
}
