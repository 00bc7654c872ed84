/*
 * Converts between JSON and MyUser objects through Apollo's Adapter interface. MyUser.fromJson
 * reads the scalar fields into locals and hands each purchase list to one of three nested
 * adapters. Each of those lists is wrapped so that the list and its elements may be null and each
 * element object is buffered. A nested adapter first scans its object for __typename, then rewinds
 * the buffered reader and passes the same object to MyPresentableImpl_ResponseAdapter, so both
 * passes see every field. toJson mirrors this, writing named fields in a fixed order and putting
 * the presentable fields into the same object as __typename.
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

object MyUserImpl_ResponseAdapter {
  object MyUser : Adapter<it.alvelix.loft.fragment.MyUser> {
    /**
     * selectName returns indices into this list, so its order must match the when branches in
     * fromJson; reordering one without the other assigns values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf(
          "__typename",
          "id",
          "name",
          "email",
          "is_subscribed",
          "subscription_expires_at",
          "series_purchases",
          "show_purchases",
          "season_purchases",
        )
    /**
     * Fields may arrive in any order: each loop pass reads one recognized name and its value, and
     * the loop ends when selectName returns anything outside 0–8. Nullable fields that never
     * appear stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyUser {
      var __typename: String? = null
      var id: String? = null
      var name: String? = null
      var email: String? = null
      var is_subscribed: Boolean? = null
      var subscription_expires_at: String? = null
      var series_purchases: List<it.alvelix.loft.fragment.MyUser.Series_purchase?>? = null
      var show_purchases: List<it.alvelix.loft.fragment.MyUser.Show_purchase?>? = null
      var season_purchases: List<it.alvelix.loft.fragment.MyUser.Season_purchase?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> is_subscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> subscription_expires_at = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each purchase object so its adapter can rewind it. The inner
          // nullable() allows null elements and the outer one a null list, so for example [null,
          // {...}] yields a two-element list whose first entry is null.
          6 -> series_purchases = Series_purchase.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> show_purchases = Show_purchase.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> season_purchases = Season_purchase.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename or id leaves its local null, so !! throws NullPointerException
      // instead of building a partial MyUser.
      return it.alvelix.loft.fragment.MyUser(
        __typename = __typename!!,
        id = id!!,
        name = name,
        email = email,
        is_subscribed = is_subscribed,
        subscription_expires_at = subscription_expires_at,
        series_purchases = series_purchases,
        show_purchases = show_purchases,
        season_purchases = season_purchases
      )
    }

    /**
     * Writes only names and values; the enclosing object's begin and end come from the caller,
     * such as an obj() wrapper. Null nullable fields are written as explicit JSON nulls, not
     * omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyUser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("is_subscribed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_subscribed)
      writer.name("subscription_expires_at")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subscription_expires_at)
      writer.name("series_purchases")
      Series_purchase.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.series_purchases)
      writer.name("show_purchases")
      Show_purchase.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.show_purchases)
      writer.name("season_purchases")
      Season_purchase.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.season_purchases)
    }
  }

  object Series_purchase : Adapter<it.alvelix.loft.fragment.MyUser.Series_purchase> {
    val RESPONSE_NAMES = listOf(
          "__typename",
        )
    /**
     * Reads the same object twice: the first pass pulls out __typename, and the second, after the
     * rewind, lets MyPresentable parse its own fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyUser.Series_purchase {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding needs a reader that can replay the object, which the obj(true) wrapper in
      // MyUser.fromJson supplies. Without the rewind, the fields consumed by the loop above would
      // not be there for MyPresentable.
      reader.rewind()
      val myPresentable = MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)

      return it.alvelix.loft.fragment.MyUser.Series_purchase(
        __typename = typename!!,
        myPresentable = myPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyUser.Series_purchase,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // MyPresentable's fields go into the same JSON object as __typename, so fromJson can read
      // them back from one flat object.
      MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters, value.myPresentable)
    }
  }

  /**
   * Same two-pass read and flat write as Series_purchase, applied to the show_purchases elements.
   */
  object Show_purchase : Adapter<it.alvelix.loft.fragment.MyUser.Show_purchase> {
    val RESPONSE_NAMES = listOf(
          "__typename",
        )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyUser.Show_purchase {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val myPresentable = MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)

      return it.alvelix.loft.fragment.MyUser.Show_purchase(
        __typename = typename!!,
        myPresentable = myPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyUser.Show_purchase,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters, value.myPresentable)
    }
  }

  /**
   * Same two-pass read and flat write as Series_purchase, applied to the season_purchases
   * elements.
   */
  object Season_purchase : Adapter<it.alvelix.loft.fragment.MyUser.Season_purchase> {
    val RESPONSE_NAMES = listOf(
          "__typename",
        )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.alvelix.loft.fragment.MyUser.Season_purchase {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val myPresentable = MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)

      return it.alvelix.loft.fragment.MyUser.Season_purchase(
        __typename = typename!!,
        myPresentable = myPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyUser.Season_purchase,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters, value.myPresentable)
    }
  }
}
