/*
 * Converts the JSON of a GraphQL fragment with a title, images, visibility and categories into
 * MyTvPresentable objects and back, through Apollo's Adapter interface. The top adapter reads the
 * shared fields in one pass and requires __typename. Then, for each of Show, Series and Season
 * that the typename matches, it rewinds the reader and lets that type's adapter read the same
 * object again. Nested objects go through Category and Series, wrapped with obj, nullable and
 * list. When writing, each adapter emits name/value pairs into an object that is already open, and
 * type-specific fields are added to that same object.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.ContentVisibilityEnum
import it.alvelix.loft.type.adapter.ContentTypeEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.ContentVisibilityEnum_ResponseAdapter

/**
 * Holds one adapter object per generated class. Each fromJson reads from inside a JSON object that
 * is already open, and each toJson writes into one, so beginning and ending the object is left to
 * the caller or to the obj() wrapper.
 */
public object MyTvPresentableImpl_ResponseAdapter {
  /**
   * @see [MyTvPresentable]
   */
  public object MyTvPresentable : Adapter<it.alvelix.loft.fragment.MyTvPresentable> {
    /**
     * Each name's position is the index that selectName returns, and the when branches in fromJson
     * are keyed to those positions, so reordering or inserting a name means renumbering the
     * branches. Only the shared fields are listed here; type-specific fields are read on later
     * passes.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "logo", "asset_large",
        "asset_large_category", "asset_horizontal", "content_visibility", "abstract", "categories")

    /**
     * Any field that never appears stays null. After the loop only __typename and
     * content_visibility are required, the first through check and the second through !!.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvPresentable {
      var __typename: String? = null
      var title: String? = null
      var logo: String? = null
      var asset_large: String? = null
      var asset_large_category: String? = null
      var asset_horizontal: String? = null
      var content_visibility: ContentVisibilityEnum? = null
      var abstract: String? = null
      var categories: List<it.alvelix.loft.fragment.MyTvPresentable.Category?>? = null

      // These three stay null unless the matching typename test below succeeds; the field loop
      // never assigns them.
      var onShow: it.alvelix.loft.fragment.MyTvPresentable.OnShow? = null
      var onSeries: it.alvelix.loft.fragment.MyTvPresentable.OnSeries? = null
      var onSeason: it.alvelix.loft.fragment.MyTvPresentable.OnSeason? = null
      // Each turn reads one field. The loop ends when selectName returns a value that has no
      // branch, such as at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null StringAdapter, while the other text fields go through
          // NullableStringAdapter and accept JSON null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> asset_large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> asset_large_category =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> asset_horizontal =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is used without a nullable() wrapper, and the constructor call below
          // asserts the result with !!.
          6 -> content_visibility = ContentVisibilityEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> abstract = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: each element is a nested object via obj(), an element may be
          // null, the elements form a list, and the whole list may be null. For example, [null,
          // {...}] yields a two-item list whose first item is null.
          8 -> categories = Category.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object had no __typename, because
      // the type tests below need it.
      check(__typename != null) {
        "__typename was not found"
      }

      // True when __typename names the Show type, and checked independently of the other two
      // tests. rewind returns the reader to the start of the object the first loop already
      // consumed, so OnShow can pick its own fields from the same data. For __typename "Show",
      // onShow is filled while onSeries and onSeason stay null.
      if (possibleTypes("Show").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onShow = OnShow.fromJson(reader, customScalarAdapters)
      }

      // Same pattern for Series: another rewind and another pass over the object, keeping only id
      // and liked_percentage.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      // Same pattern for Season, whose adapter also reads the nested series object.
      if (possibleTypes("Season").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeason = OnSeason.fromJson(reader, customScalarAdapters)
      }

      // content_visibility!! throws NullPointerException if that field was never read, even though
      // the local is declared nullable.
      return it.alvelix.loft.fragment.MyTvPresentable(
        __typename = __typename,
        title = title,
        logo = logo,
        asset_large = asset_large,
        asset_large_category = asset_large_category,
        asset_horizontal = asset_horizontal,
        content_visibility = content_visibility!!,
        abstract = abstract,
        categories = categories,
        onShow = onShow,
        onSeries = onSeries,
        onSeason = onSeason
      )
    }

    /**
     * Writes only name/value pairs, in the same order as RESPONSE_NAMES; the enclosing object is
     * opened and closed outside this method.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyTvPresentable,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
      writer.name("asset_large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_large)
      writer.name("asset_large_category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_large_category)
      writer.name("asset_horizontal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal)
      writer.name("content_visibility")
      ContentVisibilityEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.content_visibility)
      writer.name("abstract")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abstract)
      writer.name("categories")
      Category.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.categories)
      // Each non-null fragment writes its fields straight into the same object rather than a
      // nested one, mirroring how fromJson read them. For a Season value, the output gains id and
      // series after categories.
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
   * @see [MyTvPresentable.OnShow]
   */
  public object OnShow : Adapter<it.alvelix.loft.fragment.MyTvPresentable.OnShow> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "liked_percentage", "content_type",
        "series_id")

    /**
     * Runs after a rewind by the top adapter. id is asserted with !!, while the other three fields
     * may be missing or null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvPresentable.OnShow {
      var id: String? = null
      var liked_percentage: Int? = null
      var content_type: ContentTypeEnum? = null
      var series_id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> liked_percentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Unlike content_visibility in the top adapter, this enum is wrapped in nullable(), so a
          // JSON null gives a null content_type.
          2 -> content_type = ContentTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> series_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.alvelix.loft.fragment.MyTvPresentable.OnShow(
        id = id!!,
        liked_percentage = liked_percentage,
        content_type = content_type,
        series_id = series_id
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyTvPresentable.OnShow,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("liked_percentage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.liked_percentage)
      writer.name("content_type")
      ContentTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_type)
      writer.name("series_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.series_id)
    }
  }

  /**
   * @see [MyTvPresentable.OnSeries]
   */
  public object OnSeries : Adapter<it.alvelix.loft.fragment.MyTvPresentable.OnSeries> {
    /**
     * With only two names, the loop below keeps at most id and liked_percentage from the object.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "liked_percentage")

    /**
     * Fails with NullPointerException at id!! when the object has no id; a missing
     * liked_percentage simply stays null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvPresentable.OnSeries {
      var id: String? = null
      var liked_percentage: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> liked_percentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.alvelix.loft.fragment.MyTvPresentable.OnSeries(
        id = id!!,
        liked_percentage = liked_percentage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyTvPresentable.OnSeries,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("liked_percentage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.liked_percentage)
    }
  }

  /**
   * @see [MyTvPresentable.OnSeason]
   */
  public object OnSeason : Adapter<it.alvelix.loft.fragment.MyTvPresentable.OnSeason> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "series")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvPresentable.OnSeason {
      var id: String? = null
      var series: it.alvelix.loft.fragment.MyTvPresentable.Series? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // series may be null as a whole. When present, Series reads it as a nested object
          // through obj().
          1 -> series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.alvelix.loft.fragment.MyTvPresentable.OnSeason(
        id = id!!,
        series = series
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyTvPresentable.OnSeason,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Mirrors the read: obj() wraps the nested value in its own JSON object, and nullable()
      // writes null when series is absent.
      writer.name("series")
      Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)
    }
  }

  /**
   * @see [MyTvPresentable.Category]
   */
  public object Category : Adapter<it.alvelix.loft.fragment.MyTvPresentable.Category> {
    /**
     * Each category element is read inside its own object opened by obj(), so these names refer
     * only to that element's fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "color")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvPresentable.Category {
      var __typename: String? = null
      var title: String? = null
      var color: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is asserted with !!, while title and color may be null. For
      // {"__typename":"Category","title":"Drama"}, color stays null.
      return it.alvelix.loft.fragment.MyTvPresentable.Category(
        __typename = __typename!!,
        title = title,
        color = color
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyTvPresentable.Category,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
  }

  /**
   * @see [MyTvPresentable.Series]
   */
  public object Series : Adapter<it.alvelix.loft.fragment.MyTvPresentable.Series> {
    /**
     * Both names use the non-null StringAdapter and both are asserted in fromJson, so a Series
     * object needs both __typename and id.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyTvPresentable.Series {
      var __typename: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.alvelix.loft.fragment.MyTvPresentable.Series(
        __typename = __typename!!,
        id = id!!
      )
    }

    /**
     * Writes the two fields in the same order as RESPONSE_NAMES, using the same non-null adapters
     * as the read.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyTvPresentable.Series,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
