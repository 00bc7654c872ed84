/*
 * Converts the JSON of a profile object into the MyProfileList fragment model and back, using
 * Apollo's streaming JsonReader and JsonWriter. The outer adapter reads the six top-level fields
 * and passes each element of the four lists to one of four nested adapters. Each nested adapter
 * reads only __typename, then rewinds to the start of the same element and has
 * MyPresentableImpl_ResponseAdapter parse that element again into a MyPresentable. Writing mirrors
 * reading: a nested adapter emits __typename, then MyPresentable writes its fields into the same
 * JSON object.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MyProfileListImpl_ResponseAdapter {
  object MyProfileList: Adapter<it.alvelix.loft.fragment.MyProfileList> {
    /**
     * Order matters: selectName gives the position of a matched name in this list, and the when
     * branches in fromJson map positions 0 to 5 back to fields, so adding or reordering a name
     * needs the matching branch changed too.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "liked_series", "liked_shows", "preferred_shows", "preferred_series")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyProfileList {
      // All six start null, so a field absent from the JSON stays null; only __typename and id are
      // forced non-null at the end.
      var __typename: String? = null
      var id: String? = null
      var liked_series: List<it.alvelix.loft.fragment.MyProfileList.Liked_series?>? = null
      var liked_shows: List<it.alvelix.loft.fragment.MyProfileList.Liked_show?>? = null
      var preferred_shows: List<it.alvelix.loft.fragment.MyProfileList.Preferred_show?>? = null
      var preferred_series: List<it.alvelix.loft.fragment.MyProfileList.Preferred_series?>? = null
      // Fields may arrive in any order, and any selectName result outside 0 to 5 ends the loop, so
      // the values held at the break are final.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out: each element may be null, and the list itself may
          // be null. For example, null gives a null list, and [null, {...}] gives a two-item list
          // whose first item is null. obj(true) buffers each element so the nested adapter can
          // rewind it.
          2 -> liked_series = Liked_series.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> liked_shows = Liked_show.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> preferred_shows = Preferred_show.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> preferred_series = Preferred_series.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename!! and id!! throw a NullPointerException when either one was never read, so a
      // response without them fails here instead of producing a partial model.
      return it.alvelix.loft.fragment.MyProfileList(
        __typename = __typename!!,
        id = id!!,
        liked_series = liked_series,
        liked_shows = liked_shows,
        preferred_shows = preferred_shows,
        preferred_series = preferred_series
      )
    }

    /**
     * Writes names and values only, with no beginObject or endObject, so the caller must already
     * have opened the enclosing object. Every name is written even when its value is null, because
     * the nullable wrapper then writes a JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyProfileList,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("liked_series")
      Liked_series.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.liked_series)

      writer.name("liked_shows")
      Liked_show.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.liked_shows)

      writer.name("preferred_shows")
      Preferred_show.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.preferred_shows)

      writer.name("preferred_series")
      Preferred_series.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.preferred_series)
    }
  }

  /**
   * The four nested adapters share this body and differ only in the model type they build, so a
   * change to how elements are parsed must be repeated in each.
   */
  object Liked_series: Adapter<it.alvelix.loft.fragment.MyProfileList.Liked_series> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyProfileList.Liked_series {
      var __typename: String? = null
      // Only __typename is matched here, and the loop stops at the first other result, which may
      // leave the reader partway through the element.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of this element, which works because obj(true) buffered it;
      // MyPresentable then reads the whole element from its first field, including any fields
      // already seen above.
      reader.rewind()
      val myPresentable = MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)
      return it.alvelix.loft.fragment.MyProfileList.Liked_series(
        __typename = __typename!!,
        myPresentable = myPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyProfileList.Liked_series,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // MyPresentable writes its fields into this same object rather than a nested one, which
      // matches how fromJson parsed both parts from one element.
      MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters, value.myPresentable)
    }
  }

  object Liked_show: Adapter<it.alvelix.loft.fragment.MyProfileList.Liked_show> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyProfileList.Liked_show {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val myPresentable = MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)
      return it.alvelix.loft.fragment.MyProfileList.Liked_show(
        __typename = __typename!!,
        myPresentable = myPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyProfileList.Liked_show,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters, value.myPresentable)
    }
  }

  object Preferred_show: Adapter<it.alvelix.loft.fragment.MyProfileList.Preferred_show> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyProfileList.Preferred_show {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val myPresentable = MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)
      return it.alvelix.loft.fragment.MyProfileList.Preferred_show(
        __typename = __typename!!,
        myPresentable = myPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyProfileList.Preferred_show,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters, value.myPresentable)
    }
  }

  object Preferred_series: Adapter<it.alvelix.loft.fragment.MyProfileList.Preferred_series> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyProfileList.Preferred_series {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val myPresentable = MyPresentableImpl_ResponseAdapter.MyPresentable.fromJson(reader, customScalarAdapters)
      return it.alvelix.loft.fragment.MyProfileList.Preferred_series(
        __typename = __typename!!,
        myPresentable = myPresentable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: it.alvelix.loft.fragment.MyProfileList.Preferred_series,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MyPresentableImpl_ResponseAdapter.MyPresentable.toJson(writer, customScalarAdapters, value.myPresentable)
    }
  }
}
