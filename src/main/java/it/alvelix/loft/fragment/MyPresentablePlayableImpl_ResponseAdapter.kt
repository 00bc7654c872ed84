/*
 * Converts the JSON of a playable item (title, image assets, categories, trailer, plus show- or
 * series-specific data) to and from the MyPresentablePlayable model. Each nested object has its
 * own adapter with the same pattern. fromJson loops over selectName against that adapter's
 * RESPONSE_NAMES, fills nullable locals, then builds the model, failing on missing required
 * fields. toJson writes the fields back in list order. The root adapter reads the shared fields
 * first, then, based on __typename, rewinds the reader and hands the same JSON object to OnShow or
 * OnSeries, whose fields are merged back into that one flat object on write.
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
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.adapter.ContentTypeEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.UnavailabilityMotivationEnum_ResponseAdapter

/**
 * Groups one adapter object per model type; apart from the read-only RESPONSE_NAMES lists they
 * hold no fields, so nothing carries over from one call to the next.
 */
public object MyPresentablePlayableImpl_ResponseAdapter {
  public object Category : Adapter<it.alvelix.loft.fragment.MyPresentablePlayable.Category> {
    /**
     * Position in this list is the index that selectName returns and the when branches match on,
     * so reordering or inserting a name here needs the same change to the branch numbers in
     * fromJson; toJson writes its names literally and does not read this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "title",
      "color"
    )

    /**
     * Reads one category object whose opening brace has already been consumed by the obj() wrapper
     * used at the root's categories branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyPresentablePlayable.Category {
      // Locals start null so that a name absent from the JSON leaves its field null; only
      // __typename is required when the model is built.
      var __typename: String? = null

      var title: String? = null

      var color: String? = null

      // Each pass consumes one recognised name and its value; any selectName result other than 0
      // to 2 ends the loop and the object is treated as fully read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `!!` throws NullPointerException when the JSON carried no __typename, so a Category is
      // never built without one; title and color pass through as null when missing.
      return it.alvelix.loft.fragment.MyPresentablePlayable.Category(
        __typename = __typename!!,
        title = title,
        color = color
      )
    }

    /**
     * Writes only name/value pairs; the surrounding braces come from the obj() wrapper applied by
     * the root adapter. Every field is written, a null one as JSON null, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyPresentablePlayable.Category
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
   * Root adapter: reads the shared fields in one pass, then decides from __typename which
   * type-specific parts to read.
   */
  public object MyPresentablePlayable : Adapter<it.alvelix.loft.fragment.MyPresentablePlayable> {
    /**
     * Fifteen names, indices 0 to 14; the Show- and Series-only names are not in this list, so
     * this first pass does not match them and they are read later by OnShow and OnSeries.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "title",
      "logo",
      "asset_vertical",
      "asset_horizontal",
      "asset_horizontal_tv",
      "asset_poster_tv",
      "asset_hero_horizontal",
      "asset_hero_vertical",
      "asset_category_horizontal",
      "asset_category_vertical",
      "abstract",
      "description",
      "categories",
      "trailer"
    )

    /**
     * Works in three steps: read shared fields, require __typename, then re-read the same object
     * for each matching type-specific part.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyPresentablePlayable {
      var __typename: String? = null

      var title: String? = null

      var logo: String? = null

      var asset_vertical: String? = null

      var asset_horizontal: String? = null

      var asset_horizontal_tv: String? = null

      var asset_poster_tv: String? = null

      var asset_hero_horizontal: String? = null

      var asset_hero_vertical: String? = null

      var asset_category_horizontal: String? = null

      var asset_category_vertical: String? = null

      var abstract: String? = null

      var description: String? = null

      var categories: List<it.alvelix.loft.fragment.MyPresentablePlayable.Category?>? = null

      var trailer: it.alvelix.loft.fragment.MyPresentablePlayable.Trailer? = null

      // onShow and onSeries have no entry in RESPONSE_NAMES; they stay null unless a typename
      // check below fills them.
      var onShow: it.alvelix.loft.fragment.MyPresentablePlayable.OnShow? = null

      var onSeries: it.alvelix.loft.fragment.MyPresentablePlayable.OnSeries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> asset_vertical = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> asset_horizontal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> asset_horizontal_tv = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> asset_poster_tv = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> asset_hero_horizontal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> asset_hero_vertical = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> asset_category_horizontal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> asset_category_vertical = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> abstract = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read inside out: each element is an object read by Category, each element may be null,
          // the elements form a list, and the whole field may be null. For example,
          // [{"__typename":"C","title":"A","color":null}, null] gives a two-item list whose second
          // entry is null.
          13 -> categories = Category.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // One optional nested object; a JSON null or a missing name both leave trailer null.
          14 -> trailer = Trailer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the `!!` in the nested adapters, a missing __typename fails here with
      // IllegalStateException and this message, and the type checks below rely on it being
      // non-null.
      check(__typename != null) {
        "__typename was not found"
      }
      // Inline fragments are read again from the start when the typename matches
      if (possibleTypes("Show").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename,
              customScalarAdapters.adapterContext,
              null)) {
        // The loop above already consumed this object up to its end. Without going back, OnShow
        // would find no names left and fail at its id!!.
        reader.rewind()
        // After OnShow returns, the reader again sits at the end of this object, ready for the
        // Series check or the return.
        onShow = OnShow.fromJson(reader, customScalarAdapters)
      }
      // Checked on its own, not as an else branch; if one typename satisfied both checks, the
      // object would be rewound and read a second time for OnSeries.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename,
              customScalarAdapters.adapterContext,
              null)) {
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }
      // __typename needs no `!!` here because the check() above already proved it non-null.
      return it.alvelix.loft.fragment.MyPresentablePlayable(
        __typename = __typename,
        title = title,
        logo = logo,
        asset_vertical = asset_vertical,
        asset_horizontal = asset_horizontal,
        asset_horizontal_tv = asset_horizontal_tv,
        asset_poster_tv = asset_poster_tv,
        asset_hero_horizontal = asset_hero_horizontal,
        asset_hero_vertical = asset_hero_vertical,
        asset_category_horizontal = asset_category_horizontal,
        asset_category_vertical = asset_category_vertical,
        abstract = abstract,
        description = description,
        categories = categories,
        trailer = trailer,
        onShow = onShow,
        onSeries = onSeries
      )
    }

    /**
     * Writes the shared fields in RESPONSE_NAMES order, then appends the OnShow or OnSeries fields
     * into the same object without a field name of their own, mirroring how fromJson read them
     * from one flat object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyPresentablePlayable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)

      writer.name("asset_vertical")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_vertical)

      writer.name("asset_horizontal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal)

      writer.name("asset_horizontal_tv")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal_tv)

      writer.name("asset_poster_tv")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_poster_tv)

      writer.name("asset_hero_horizontal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_hero_horizontal)

      writer.name("asset_hero_vertical")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_hero_vertical)

      writer.name("asset_category_horizontal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_category_horizontal)

      writer.name("asset_category_vertical")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_category_vertical)

      writer.name("abstract")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abstract)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("categories")
      // Mirrors the categories branch of fromJson: a null list becomes JSON null, and each null
      // entry stays null inside the array.
      Category.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.categories)

      writer.name("trailer")
      Trailer.obj().nullable().toJson(writer, customScalarAdapters, value.trailer)
      // A null onShow writes nothing, so a value built from a Series object adds no Show fields.
      if (value.onShow != null) {
        OnShow.toJson(writer, customScalarAdapters, value.onShow!!)
      }
      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries!!)
      }
    }
  }

  /**
   * Reads the Series-only fields from the rewound root object; the shared names are not in its
   * list and are not matched here.
   */
  public object OnSeries : Adapter<it.alvelix.loft.fragment.MyPresentablePlayable.OnSeries> {
    /**
     * Three names for branches 0 to 2; only id is required.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "liked_percentage",
      "suggested_episode"
    )

    /**
     * Starts at the first name of the root object after the rewind, not at a nested object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyPresentablePlayable.OnSeries {
      var id: String? = null

      var liked_percentage: Int? = null

      var suggested_episode: it.alvelix.loft.fragment.MyPresentablePlayable.Suggested_episode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> liked_percentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // suggested_episode may be absent or null; when present it is a nested object read by
          // Suggested_episode.
          2 -> suggested_episode = Suggested_episode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws when the object lacked an id; the other two fields may stay null.
      return it.alvelix.loft.fragment.MyPresentablePlayable.OnSeries(
        id = id!!,
        liked_percentage = liked_percentage,
        suggested_episode = suggested_episode
      )
    }

    /**
     * Called by the root toJson while the root object is open, so these names land beside the
     * shared fields rather than in a nested object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyPresentablePlayable.OnSeries
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("liked_percentage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.liked_percentage)

      writer.name("suggested_episode")
      Suggested_episode.obj().nullable().toJson(writer, customScalarAdapters, value.suggested_episode)
    }
  }

  /**
   * Same pattern as OnSeries, used for objects whose typename matches Show.
   */
  public object OnShow : Adapter<it.alvelix.loft.fragment.MyPresentablePlayable.OnShow> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "content_availability_error",
      "liked_percentage",
      "content_type",
      "series_id",
      "season"
    )

    /**
     * Like OnSeries.fromJson, reads from the start of the rewound root object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyPresentablePlayable.OnShow {
      var id: String? = null

      var content_availability_error: UnavailabilityMotivationEnum? = null

      var liked_percentage: Int? = null

      var content_type: ContentTypeEnum? = null

      var series_id: String? = null

      var season: it.alvelix.loft.fragment.MyPresentablePlayable.Season? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum is decoded by the project's enum adapter, wrapped in nullable() so a JSON
          // null gives null; a missing name also leaves it null.
          1 -> content_availability_error = UnavailabilityMotivationEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> liked_percentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> content_type = ContentTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> series_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // season nests Season, which in turn nests Series, so reading a Show goes two object
          // levels below the root here.
          5 -> season = Season.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required; the other fields default to null when the object lacked them.
      return it.alvelix.loft.fragment.MyPresentablePlayable.OnShow(
        id = id!!,
        content_availability_error = content_availability_error,
        liked_percentage = liked_percentage,
        content_type = content_type,
        series_id = series_id,
        season = season
      )
    }

    /**
     * Like OnSeries.toJson, writes into the root object that the caller opened, in RESPONSE_NAMES
     * order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyPresentablePlayable.OnShow
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("content_availability_error")
      UnavailabilityMotivationEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_availability_error)

      writer.name("liked_percentage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.liked_percentage)

      writer.name("content_type")
      ContentTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_type)

      writer.name("series_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.series_id)

      writer.name("season")
      Season.obj().nullable().toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * Season carries only its typename and an optional Series, reached from OnShow's season field.
   */
  public object Season : Adapter<it.alvelix.loft.fragment.MyPresentablePlayable.Season> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "series"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyPresentablePlayable.Season {
      var __typename: String? = null

      var series: it.alvelix.loft.fragment.MyPresentablePlayable.Series? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename!! throws when a season object has no typename.
      return it.alvelix.loft.fragment.MyPresentablePlayable.Season(
        __typename = __typename!!,
        series = series
      )
    }

    /**
     * The braces come from the Season.obj() wrapper in OnShow.toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyPresentablePlayable.Season
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("series")
      Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)
    }
  }

  /**
   * Reads the logo and poster image of the series reached through a show's season.
   */
  public object Series : Adapter<it.alvelix.loft.fragment.MyPresentablePlayable.Series> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "logo",
      "asset_poster_tv"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyPresentablePlayable.Series {
      var __typename: String? = null

      var logo: String? = null

      var asset_poster_tv: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> asset_poster_tv = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename!! throws if it is absent; both image fields may be null.
      return it.alvelix.loft.fragment.MyPresentablePlayable.Series(
        __typename = __typename!!,
        logo = logo,
        asset_poster_tv = asset_poster_tv
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyPresentablePlayable.Series
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)

      writer.name("asset_poster_tv")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_poster_tv)
    }
  }

  /**
   * Suggested_episode and Trailer read the same three names with the same rules and differ only in
   * the model type they build.
   */
  public object Suggested_episode : Adapter<it.alvelix.loft.fragment.MyPresentablePlayable.Suggested_episode> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "content_availability_error"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyPresentablePlayable.Suggested_episode {
      var __typename: String? = null

      var id: String? = null

      var content_availability_error: UnavailabilityMotivationEnum? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // id uses the non-null StringAdapter and is required below, unlike the enum field.
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> content_availability_error = UnavailabilityMotivationEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both __typename and id must be present, or `!!` throws NullPointerException.
      return it.alvelix.loft.fragment.MyPresentablePlayable.Suggested_episode(
        __typename = __typename!!,
        id = id!!,
        content_availability_error = content_availability_error
      )
    }

    /**
     * The braces come from the Suggested_episode.obj() wrapper in OnSeries.toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyPresentablePlayable.Suggested_episode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("content_availability_error")
      UnavailabilityMotivationEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_availability_error)
    }
  }

  /**
   * Same layout as Suggested_episode, built into the Trailer model for the root's trailer field.
   */
  public object Trailer : Adapter<it.alvelix.loft.fragment.MyPresentablePlayable.Trailer> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "content_availability_error"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyPresentablePlayable.Trailer {
      var __typename: String? = null

      var id: String? = null

      var content_availability_error: UnavailabilityMotivationEnum? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> content_availability_error = UnavailabilityMotivationEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same required pair as Suggested_episode: a missing __typename or id throws.
      return it.alvelix.loft.fragment.MyPresentablePlayable.Trailer(
        __typename = __typename!!,
        id = id!!,
        content_availability_error = content_availability_error
      )
    }

    /**
     * Writes the three fields in list order; the enclosing braces come from Trailer.obj() in the
     * root toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyPresentablePlayable.Trailer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("content_availability_error")
      UnavailabilityMotivationEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_availability_error)
    }
  }
}
