/*
 * Converts the MyCarouselPlayable fragment between Apollo JSON and Kotlin objects. The outer
 * adapter reads fields by their position in RESPONSE_NAMES and hands each element of carousables
 * to the Carousable adapter. Carousable reads only __typename, then rewinds the reader and parses
 * the same object again with MyPresentablePlayableImpl_ResponseAdapter when the type is Season,
 * Series or Show. Writing mirrors reading, with fields in a fixed order.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import it.alvelix.loft.type.CarouselTypeEnum
import it.alvelix.loft.type.adapter.CarouselTypeEnum_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantExplicitType", "LocalVariableType")
object MyCarouselPlayableImpl_ResponseAdapter {
  object MyCarouselPlayable : Adapter<it.alvelix.loft.fragment.MyCarouselPlayable> {
    /**
     * selectName returns the index of the matched name in this list, so the order here must match
     * the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "type", "title", "carousables")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyCarouselPlayable {
      var __typename: String? = null
      var id: String? = null
      var type: CarouselTypeEnum? = null
      var title: String? = null
      var carousables: List<it.alvelix.loft.fragment.MyCarouselPlayable.Carousable?>? = null

      // The loop reads fields until selectName gives an index outside 0..4, which hits the else
      // branch and breaks.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = CarouselTypeEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This is a nullable list whose elements may be null. obj(true) enables buffering for
          // each element object, which lets Carousable rewind it.
          4 -> carousables = Carousable.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename and id are required, so if either was absent the !! throws
      // NullPointerException; type, title and carousables stay null when missing.
      return it.alvelix.loft.fragment.MyCarouselPlayable(
        __typename = __typename!!,
        id = id!!,
        type = type,
        title = title,
        carousables = carousables
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyCarouselPlayable) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      CarouselTypeEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("carousables")
      // This uses the same adapter chain as reading, so a null list writes JSON null and null
      // elements write null entries.
      Carousable.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.carousables)
    }
  }

  object Carousable : Adapter<it.alvelix.loft.fragment.MyCarouselPlayable.Carousable> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyCarouselPlayable.Carousable {
      var __typename: String? = null
      var myPresentablePlayable: MyPresentablePlayable? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object without __typename cannot be matched to a fragment, so it fails here with
      // IllegalStateException.
      val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")

      // For example, __typename "Series" matches and the fragment is parsed, while any other type
      // name leaves myPresentablePlayable null.
      if (possibleTypes("Season", "Series", "Show").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        // Rewinding to the start of the object lets the fragment adapter read all of its fields,
        // including the ones the loop above skipped.
        reader.rewind()
        myPresentablePlayable = MyPresentablePlayableImpl_ResponseAdapter.MyPresentablePlayable.fromJson(reader, customScalarAdapters)
      }

      return it.alvelix.loft.fragment.MyCarouselPlayable.Carousable(
        __typename = __typename_,
        myPresentablePlayable = myPresentablePlayable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.alvelix.loft.fragment.MyCarouselPlayable.Carousable) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object after __typename, and only when the
      // fragment was parsed.
      value.myPresentablePlayable?.let { MyPresentablePlayableImpl_ResponseAdapter.MyPresentablePlayable.toJson(writer, customScalarAdapters, it) }
    }
  }
}
