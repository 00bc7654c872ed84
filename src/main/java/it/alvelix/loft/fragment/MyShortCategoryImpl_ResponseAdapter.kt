/*
 * Converts the MyShortCategory fragment between JSON and its data class. fromJson reads the five
 * known keys in any order into locals, then builds the object, requiring __typename and id; toJson
 * writes the same keys in fixed order.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MyShortCategoryImpl_ResponseAdapter {
  object MyShortCategory : Adapter<it.alvelix.loft.fragment.MyShortCategory> {
    /**
     * The position of each name is the index the when in fromJson matches on, so the two must stay
     * in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "color", "category_poster")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyShortCategory {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var color: String? = null
      var category_poster: String? = null
      // The loop ends when selectName returns an index outside 0..4, which the else branch turns
      // into a break.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> category_poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response missing __typename or id leaves the local null, and !! throws a
      // NullPointerException.
      return it.alvelix.loft.fragment.MyShortCategory(
        __typename = __typename!!,
        id = id!!,
        title = title,
        color = color,
        category_poster = category_poster
      )
    }

    /**
     * A null title, color or category_poster is written as JSON null, so all five names always
     * appear.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyShortCategory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("category_poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category_poster)
    }
  }
}
