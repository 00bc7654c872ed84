/*
 * Converts the MyProfile GraphQL fragment and its nested objects between JSON and Kotlin model
 * instances, using Apollo Kotlin adapters. Each nested type has its own adapter object with a
 * RESPONSE_NAMES list. Its fromJson loops on selectName, sending each matched index to a scalar or
 * composed adapter until any other result ends the loop, then builds the model and asserts its
 * required fields. The top-level MyProfile adapter wraps the nested adapters with obj, nullable
 * and list to handle its object and list fields. Watching rewinds the reader so the MyWatch
 * fragment can reparse the same object, which works only because MyProfile wraps Watching with
 * obj(true).
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.type.AvatarEnum
import it.alvelix.loft.type.adapter.AvatarEnum_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MyProfileImpl_ResponseAdapter {

  /**
   * Adapter for one element of the liked_series list. It never opens or closes the JSON object
   * itself: the obj() wrapper used by MyProfile does that, so the reader must already be inside
   * the object when fromJson runs.
   */
  object Liked_series: Adapter<it.alvelix.loft.fragment.MyProfile.Liked_series> {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyProfile.Liked_series {
      // Locals start null so a key that never appears stays null and is caught by the assertions
      // below. For example, {"__typename":"Series","id":"7"} yields indexes 0 and 1, then the loop
      // ends with Liked_series("Series", "7").
      var __typename: String? = null
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! assertions throw a NullPointerException if __typename or id was missing from the
      // object. This makes both fields required even though the loop accepts keys in any order.
      return it.alvelix.loft.fragment.MyProfile.Liked_series(
        __typename = __typename!!,
        id = id!!
      )
    }

    /**
     * Writes only the name/value pairs; the surrounding braces come from the obj() wrapper that
     * calls this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyProfile.Liked_series
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same shape as Liked_series, for elements of liked_shows: __typename and id are both required
   * strings.
   */
  object Liked_show: Adapter<it.alvelix.loft.fragment.MyProfile.Liked_show> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyProfile.Liked_show {
      var __typename: String? = null
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.alvelix.loft.fragment.MyProfile.Liked_show(
        __typename = __typename!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyProfile.Liked_show
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same two required string fields, for elements of preferred_series.
   */
  object Preferred_series: Adapter<it.alvelix.loft.fragment.MyProfile.Preferred_series> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyProfile.Preferred_series {
      var __typename: String? = null
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.alvelix.loft.fragment.MyProfile.Preferred_series(
        __typename = __typename!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyProfile.Preferred_series
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same two required string fields, for elements of preferred_shows.
   */
  object Preferred_show: Adapter<it.alvelix.loft.fragment.MyProfile.Preferred_show> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyProfile.Preferred_show {
      var __typename: String? = null
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return it.alvelix.loft.fragment.MyProfile.Preferred_show(
        __typename = __typename!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyProfile.Preferred_show
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for one watchings element. It combines its own __typename with the fields of the
   * MyWatch fragment, and both are read from one JSON object.
   */
  object Watching: Adapter<it.alvelix.loft.fragment.MyProfile.Watching> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyProfile.Watching {
      var __typename: String? = null
      // Only __typename is matched here; the loop ends when selectName reports nothing else from
      // this list, leaving any MyWatch fields to the second pass.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the MyWatch fragment reads the same buffered object again from the start
      reader.rewind()
      // The second pass reads the same object from its start. rewind only works on the buffered
      // reader that obj(true) supplies.
      val myWatch = MyWatchImpl_ResponseAdapter.MyWatch.fromJson(reader, customScalarAdapters)

      return it.alvelix.loft.fragment.MyProfile.Watching(
        __typename = __typename!!,
        myWatch = myWatch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyProfile.Watching
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The MyWatch fields are written into the same JSON object right after __typename, with no
      // name of their own, which mirrors the way fromJson merges them.
      MyWatchImpl_ResponseAdapter.MyWatch.toJson(writer, customScalarAdapters, value.myWatch)
    }
  }

  /**
   * Adapter for the nested user object. Of its fields, only __typename is required.
   */
  object User: Adapter<it.alvelix.loft.fragment.MyProfile.User> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "subscription_expires_at",
      "is_subscribed"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyProfile.User {
      var __typename: String? = null
      var subscription_expires_at: String? = null
      var is_subscribed: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable adapters accept a JSON null as well as a string or boolean, so these
          // locals stay null whether the key is absent or explicitly null.
          1 -> subscription_expires_at =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> is_subscribed =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is asserted; subscription_expires_at and is_subscribed pass through as
      // null when missing.
      return it.alvelix.loft.fragment.MyProfile.User(
        __typename = __typename!!,
        subscription_expires_at = subscription_expires_at,
        is_subscribed = is_subscribed
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyProfile.User
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("subscription_expires_at")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.subscription_expires_at)
      writer.name("is_subscribed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_subscribed)
    }
  }

  /**
   * Top-level adapter for the fragment. It reads and writes the ten fields listed below and
   * delegates each nested object to the adapters above.
   */
  object MyProfile: Adapter<it.alvelix.loft.fragment.MyProfile> {
    /**
     * Indexes 0 to 9 here must match the when branches in fromJson; an index that shifts would
     * send a value to the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "name",
      "avatar",
      "user",
      "liked_series",
      "liked_shows",
      "preferred_series",
      "preferred_shows",
      "watchings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyProfile {
      var __typename: String? = null
      var id: String? = null
      var name: String? = null
      var avatar: AvatarEnum? = null
      var user: it.alvelix.loft.fragment.MyProfile.User? = null
      var liked_series: List<it.alvelix.loft.fragment.MyProfile.Liked_series?>? = null
      var liked_shows: List<it.alvelix.loft.fragment.MyProfile.Liked_show?>? = null
      var preferred_series: List<it.alvelix.loft.fragment.MyProfile.Preferred_series?>? = null
      var preferred_shows: List<it.alvelix.loft.fragment.MyProfile.Preferred_show?>? = null
      var watchings: List<it.alvelix.loft.fragment.MyProfile.Watching?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // An avatar value that is null or missing leaves avatar null; otherwise the enum adapter
          // converts the string.
          3 -> avatar = AvatarEnum_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> user = User.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The chain is read outermost first. The outer nullable allows the whole list to be
          // null, list iterates the array, the inner nullable allows null elements, and obj opens
          // each element object. For example, [null,{"__typename":"Series","id":"7"}] becomes
          // listOf(null, Liked_series("Series", "7")).
          5 -> liked_series =
              Liked_series.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> liked_shows =
              Liked_show.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> preferred_series =
              Preferred_series.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> preferred_shows =
              Preferred_show.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers each element object so that Watching.fromJson can rewind and reparse
          // it for MyWatch. With plain obj() that rewind would have nothing to return to.
          9 -> watchings =
              Watching.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only __typename and id are enforced here; every other field may be null in the result.
      return it.alvelix.loft.fragment.MyProfile(
        __typename = __typename!!,
        id = id!!,
        name = name,
        avatar = avatar,
        user = user,
        liked_series = liked_series,
        liked_shows = liked_shows,
        preferred_series = preferred_series,
        preferred_shows = preferred_shows,
        watchings = watchings
      )
    }

    /**
     * Writes all ten keys in a fixed order and emits explicit nulls for absent values through the
     * nullable wrappers, using the same adapter chains as fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyProfile
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("avatar")
      AvatarEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters,
          value.user)
      writer.name("liked_series")
      Liked_series.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.liked_series)
      writer.name("liked_shows")
      Liked_show.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.liked_shows)
      writer.name("preferred_series")
      Preferred_series.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.preferred_series)
      writer.name("preferred_shows")
      Preferred_show.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.preferred_shows)
      writer.name("watchings")
      // Uses the same obj(true) chain as the read path, so each element goes through
      // Watching.toJson and includes the MyWatch fields in its object.
      Watching.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.watchings)
    }
  }
}
