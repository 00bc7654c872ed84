/*
 * Converts a series record between its JSON form and the MySeries object tree, in both directions.
 * MySeries.fromJson walks the top-level object and hands each nested object or list to the adapter
 * for that selection. The obj, nullable and list wrappers take care of braces, arrays and JSON
 * nulls around those adapters. Extra, Similar and Show read only __typename themselves, then
 * rewind and let fragment adapters from other classes read the same object again. Each toJson
 * writes the names in the order of its RESPONSE_NAMES list. The JsonReader or JsonWriter and
 * customScalarAdapters pass unchanged through every nested call.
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

import it.alvelix.loft.type.ParentalControlEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.adapter.ParentalControlEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.UnavailabilityMotivationEnum_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "UNUSED_VARIABLE", "RemoveRedundantQualifierName")
/**
 * Groups one stateless singleton adapter per selection, so one instance of each serves every call.
 */
object MySeriesImpl_ResponseAdapter {
  // MySeries
  object MySeries: Adapter<it.alvelix.loft.fragment.MySeries> {
    /**
     * The position of each name here is the number matched in fromJson's when; for example
     * "parental_control" sits at index 8 and is read by branch 8. Inserting, removing or
     * reordering a name without renumbering the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "logo", "asset_vertical",
        "asset_horizontal", "asset_horizontal_tv", "title", "description", "parental_control",
        "presentable_tags", "liked_percentage", "protagonists", "production_year", "duration",
        "human_duration", "web_route", "categories", "extra", "similar", "trailer", "season_label",
        "seasons", "suggested_episode")

    /**
     * Every local starts as null and is filled when its name is matched, so the JSON may list
     * names in any order. A name that never appears leaves its field null, and a name that appears
     * twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MySeries {
      // Nullable only to mean "not read yet"; the constructor call below requires both __typename
      // and id.
      var __typename: String? = null
      var id: String? = null
      var logo: String? = null
      var asset_vertical: String? = null
      var asset_horizontal: String? = null
      var asset_horizontal_tv: String? = null
      var title: String? = null
      var description: String? = null
      var parental_control: ParentalControlEnum? = null
      var presentable_tags: String? = null
      var liked_percentage: Int? = null
      var protagonists: String? = null
      var production_year: String? = null
      var duration: Int? = null
      var human_duration: String? = null
      var web_route: String? = null
      var categories: List<it.alvelix.loft.fragment.MySeries.Category?>? = null
      var extra: List<it.alvelix.loft.fragment.MySeries.Extra?>? = null
      var similar: List<it.alvelix.loft.fragment.MySeries.Similar?>? = null
      var trailer: it.alvelix.loft.fragment.MySeries.Trailer? = null
      var season_label: String? = null
      var seasons: List<it.alvelix.loft.fragment.MySeries.Season?>? = null
      var suggested_episode: it.alvelix.loft.fragment.MySeries.Suggested_episode? = null

      // Reading stops at the first index outside 0..22, which takes the else branch and leaves the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required names use StringAdapter, while optional ones use NullableStringAdapter, which
          // also accepts a JSON null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> asset_vertical = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> asset_horizontal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> asset_horizontal_tv = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Wrapping in nullable() turns a JSON null into a Kotlin null before the enum adapter
          // would see it.
          8 -> parental_control = ParentalControlEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> presentable_tags = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> liked_percentage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> protagonists = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> production_year = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> human_duration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> web_route = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: obj() consumes one Category object's braces, the first
          // nullable() admits null elements, list() reads the array, and the outer nullable()
          // admits a null array. This gives List<Category?>?.
          16 -> categories =
              Category.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element, because Extra.fromJson calls reader.rewind() and reads
          // the same object a second time.
          17 -> extra =
              Extra.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          18 -> similar =
              Similar.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // A single object rather than a list, so only obj() and nullable() are applied.
          19 -> trailer = Trailer.obj().nullable().fromJson(reader, customScalarAdapters)
          20 -> season_label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> seasons =
              Season.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          22 -> suggested_episode = Suggested_episode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the JSON lacked __typename or id, the `!!` operator throws NullPointerException here,
      // after the whole object has been consumed.
      return it.alvelix.loft.fragment.MySeries(
        __typename = __typename!!,
        id = id!!,
        logo = logo,
        asset_vertical = asset_vertical,
        asset_horizontal = asset_horizontal,
        asset_horizontal_tv = asset_horizontal_tv,
        title = title,
        description = description,
        parental_control = parental_control,
        presentable_tags = presentable_tags,
        liked_percentage = liked_percentage,
        protagonists = protagonists,
        production_year = production_year,
        duration = duration,
        human_duration = human_duration,
        web_route = web_route,
        categories = categories,
        extra = extra,
        similar = similar,
        trailer = trailer,
        season_label = season_label,
        seasons = seasons,
        suggested_episode = suggested_episode
      )
    }

    /**
     * Calls writer.name without opening an object, so the caller must already be inside one, as
     * the obj() wrapper arranges. Every field is written, a null one as a JSON null, in the same
     * order as RESPONSE_NAMES. This keeps the output readable by fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MySeries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)

      writer.name("asset_vertical")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_vertical)

      writer.name("asset_horizontal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal)

      writer.name("asset_horizontal_tv")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.asset_horizontal_tv)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("parental_control")
      ParentalControlEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.parental_control)

      writer.name("presentable_tags")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.presentable_tags)

      writer.name("liked_percentage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.liked_percentage)

      writer.name("protagonists")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.protagonists)

      writer.name("production_year")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.production_year)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("human_duration")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.human_duration)

      writer.name("web_route")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.web_route)

      writer.name("categories")
      // Uses the same wrapper chain as the read side, so the list shape and null handling match in
      // both directions.
      Category.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.categories)

      writer.name("extra")
      // Uses the same obj(true) chain as fromJson, so the read and write paths stay symmetric.
      Extra.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.extra)

      writer.name("similar")
      Similar.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.similar)

      writer.name("trailer")
      Trailer.obj().nullable().toJson(writer, customScalarAdapters, value.trailer)

      writer.name("season_label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.season_label)

      writer.name("seasons")
      Season.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.seasons)

      writer.name("suggested_episode")
      Suggested_episode.obj().nullable().toJson(writer, customScalarAdapters, value.suggested_episode)
    }
  }

  // Category
  object Category: Adapter<it.alvelix.loft.fragment.MySeries.Category> {
    /**
     * Only __typename is required; title and color may be absent or null.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "color")

    /**
     * Uses the same name-matching loop as MySeries; a missing __typename makes the `!!` below
     * throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MySeries.Category {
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

      return it.alvelix.loft.fragment.MySeries.Category(
        __typename = __typename!!,
        title = title,
        color = color
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MySeries.Category
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
    }
  }

  // Extra
  object Extra: Adapter<it.alvelix.loft.fragment.MySeries.Extra> {
    /**
     * Lists only __typename because the remaining fields are read afterwards by the fragment
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MySeries.Extra {
      var __typename: String? = null
      // Stays null unless the type check below accepts the __typename.
      var myPresentablePlayable: MyPresentablePlayable? = null
      // Repeats only while selectName reports index 0; any other result ends the scan.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Fails with a named IllegalStateException instead of a bare null error, since the type
      // check needs a real type name.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The fragment is read only for the types it applies to
      if (possibleTypes("Season", "Series", "Show").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Moves the reader back to the start of this object so the fragment adapter sees every
        // field, including __typename. This relies on the element having been read through
        // obj(true). For example, __typename "Series" passes the check and the fragment is parsed,
        // while a name other than Season, Series or Show leaves myPresentablePlayable null.
        reader.rewind()
        myPresentablePlayable =
            MyPresentablePlayableImpl_ResponseAdapter.MyPresentablePlayable.fromJson(reader,
            customScalarAdapters)
      }

      // Arguments are positional: the type name first, then the fragment, which may be null.
      return it.alvelix.loft.fragment.MySeries.Extra(
        __typename,
        myPresentablePlayable
      )
    }

    /**
     * The fragment's fields are written straight into the current object after __typename, not
     * under a name of their own. When the fragment is null, only __typename is written.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MySeries.Extra
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.myPresentablePlayable != null) {
        MyPresentablePlayableImpl_ResponseAdapter.MyPresentablePlayable.toJson(writer,
            customScalarAdapters, value.myPresentablePlayable)
      }
    }
  }

  // Similar
  object Similar: Adapter<it.alvelix.loft.fragment.MySeries.Similar> {
    /**
     * Same pattern as Extra: only __typename is matched here, and the rest is left to the
     * MyPresentable fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Mirrors Extra.fromJson step for step. A missing __typename throws IllegalStateException, and
     * a type outside Season, Series and Show yields a null myPresentable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MySeries.Similar {
      var __typename: String? = null
      var myPresentable: MyPresentable? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The fragment is read only for the types it applies to
      if (possibleTypes("Season", "Series", "Show").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Rewinding works only because Similar elements are read through obj(true) in
        // MySeries.fromJson.
        reader.rewind()
        myPresentable =
            MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)
      }

      return it.alvelix.loft.fragment.MySeries.Similar(
        __typename,
        myPresentable
      )
    }

    /**
     * Writes the fragment's fields into the same object after __typename, and skips them when
     * myPresentable is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MySeries.Similar
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.myPresentable != null) {
        MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters,
            value.myPresentable)
      }
    }
  }

  // Trailer
  object Trailer: Adapter<it.alvelix.loft.fragment.MySeries.Trailer> {
    /**
     * Unlike most other selections here, both __typename and id are required for a trailer.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "content_availability_error")

    /**
     * Uses the same name-matching loop. A missing __typename or id makes the `!!` in the
     * constructor call throw NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MySeries.Trailer {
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

      return it.alvelix.loft.fragment.MySeries.Trailer(
        __typename = __typename!!,
        id = id!!,
        content_availability_error = content_availability_error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MySeries.Trailer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("content_availability_error")
      // The nullable wrapper writes a JSON null when no availability error is set.
      UnavailabilityMotivationEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_availability_error)
    }
  }

  // Season
  object Season: Adapter<it.alvelix.loft.fragment.MySeries.Season> {
    /**
     * The index of "shows" (4) must match the branch that reads it with the Show adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "season_number", "shows")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MySeries.Season {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var season_number: Int? = null
      var shows: List<it.alvelix.loft.fragment.MySeries.Show?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> season_number = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Buffered through obj(true) because Show.fromJson rewinds the reader for each element.
          4 -> shows =
              Show.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both __typename and id are required; title, season_number and shows may be null.
      return it.alvelix.loft.fragment.MySeries.Season(
        __typename = __typename!!,
        id = id!!,
        title = title,
        season_number = season_number,
        shows = shows
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MySeries.Season
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("season_number")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season_number)

      writer.name("shows")
      Show.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.shows)
    }
  }

  // Show
  object Show: Adapter<it.alvelix.loft.fragment.MySeries.Show> {
    /**
     * Lists only __typename; every other field of a show comes from the MyEpisode fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Unlike Extra and Similar, no type check is made. The reader is always rewound and MyEpisode
     * is always parsed, whatever __typename says.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MySeries.Show {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      val myEpisode = MyEpisodeImpl_ResponseAdapter.MyEpisode.fromJson(reader,
          customScalarAdapters)

      // The `!!` on __typename is evaluated only after MyEpisode has been parsed. A missing type
      // name therefore surfaces as a NullPointerException at this point.
      return it.alvelix.loft.fragment.MySeries.Show(
        __typename = __typename!!,
        myEpisode = myEpisode
      )
    }

    /**
     * Writes __typename, then the episode fragment's fields directly into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MySeries.Show
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MyEpisodeImpl_ResponseAdapter.MyEpisode.toJson(writer, customScalarAdapters, value.myEpisode)
    }
  }

  // Season1
  object Season1: Adapter<it.alvelix.loft.fragment.MySeries.Season1> {
    /**
     * A smaller season selection (no season_number or shows), used only for the season of the
     * suggested episode. The larger Season adapter serves the seasons list.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MySeries.Season1 {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return it.alvelix.loft.fragment.MySeries.Season1(
        __typename = __typename!!,
        id = id!!,
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MySeries.Season1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  // Suggested_episode
  object Suggested_episode: Adapter<it.alvelix.loft.fragment.MySeries.Suggested_episode> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title",
        "content_availability_error", "season")

    /**
     * Reads with the same loop as MySeries. __typename and id are required, and the other three
     * fields may stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MySeries.Suggested_episode {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var content_availability_error: UnavailabilityMotivationEnum? = null
      var season: it.alvelix.loft.fragment.MySeries.Season1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> content_availability_error = UnavailabilityMotivationEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The nested season is read with Season1, not Season, so only __typename, id and title
          // are expected inside it.
          4 -> season = Season1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return it.alvelix.loft.fragment.MySeries.Suggested_episode(
        __typename = __typename!!,
        id = id!!,
        title = title,
        content_availability_error = content_availability_error,
        season = season
      )
    }

    /**
     * Writes the five fields in RESPONSE_NAMES order. A null season is written as a JSON null
     * through the nullable wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MySeries.Suggested_episode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("content_availability_error")
      UnavailabilityMotivationEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.content_availability_error)

      writer.name("season")
      Season1.obj().nullable().toJson(writer, customScalarAdapters, value.season)
    }
  }
}
