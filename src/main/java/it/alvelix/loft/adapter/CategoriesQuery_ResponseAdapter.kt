/*
 * Reads and writes the categories query response: a nullable list of nullable category objects.
 * Each category's fields come from the MyShortCategory fragment adapter. Category itself reads
 * only __typename, rewinds, and passes the same object to that adapter. Output mirrors this,
 * writing __typename and then the fragment's fields into one object.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.CategoriesQuery
import it.alvelix.loft.fragment.MyShortCategoryImpl_ResponseAdapter

object CategoriesQuery_ResponseAdapter {

  object Data : Adapter<CategoriesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoriesQuery.Data {
      var categories: List<CategoriesQuery.Category?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Adapters are composed inside out: each element is buffered by obj(true) so Category
          // can rewind, and each element may be null, as may the whole list. For example, [null,
          // {...}] gives a two-element list whose first entry is null.
          0 -> categories = Category.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoriesQuery.Data(categories)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoriesQuery.Data) {
      writer.name("categories")
      Category.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.categories)
    }

    val RESPONSE_NAMES = listOf("categories")
  }

  object Category : Adapter<CategoriesQuery.Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoriesQuery.Category {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the __typename loop the reader sits past the object's fields, so rewinding is needed
      // for the fragment adapter to see them.
      reader.rewind()
      val myShortCategory = MyShortCategoryImpl_ResponseAdapter.MyShortCategory.fromJson(reader, customScalarAdapters)
      return CategoriesQuery.Category(
        __typename = __typename!!,
        myShortCategory = myShortCategory
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoriesQuery.Category) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MyShortCategoryImpl_ResponseAdapter.MyShortCategory.toJson(writer, customScalarAdapters, value.myShortCategory)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }
}
