/*
 * Converts the MyNotification fragment between JSON and Kotlin objects using Apollo adapters. The
 * MyNotification adapter reads the top-level fields and hands the "model" object to Model. Model
 * reads only __typename, then rewinds the reader and reads the same object again with OnShow,
 * OnSeries or both, depending on which type names match. On output, each adapter writes the same
 * field names in a fixed order, and the two inline-fragment adapters write their "id" directly
 * into the object that Model is writing.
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

public object MyNotificationImpl_ResponseAdapter {
  /**
   * @see [OnSeries]
   */
  public object OnSeries : Adapter<it.alvelix.loft.fragment.MyNotification.OnSeries> {
    /**
     * selectName returns the index of a matched name in this list, so the only match is index 0
     * for "id"; any other result, such as reaching the end of the object, falls to the else branch
     * and stops the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyNotification.OnSeries {
      var id: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! throws a NullPointerException if the object had no "id" field or its value was null.
      return it.alvelix.loft.fragment.MyNotification.OnSeries(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyNotification.OnSeries,
    ) {
      // Only a name/value pair is written here, with no begin or end of an object, so the pair
      // lands inside the object that Model is writing, beside "__typename".
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @see [OnShow]
   */
  public object OnShow : Adapter<it.alvelix.loft.fragment.MyNotification.OnShow> {
    /**
     * Reads and writes in the same way as OnSeries, but is selected for the "Show" type name.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyNotification.OnShow {
      var id: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return it.alvelix.loft.fragment.MyNotification.OnShow(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyNotification.OnShow,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @see [Model]
   */
  public object Model : Adapter<it.alvelix.loft.fragment.MyNotification.Model> {
    /**
     * Only "__typename" is selected at first, because the fields belonging to each type are read
     * later by the inline-fragment adapters after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyNotification.Model {
      var __typename: String? = null
      var onShow: it.alvelix.loft.fragment.MyNotification.OnShow? = null
      var onSeries0: it.alvelix.loft.fragment.MyNotification.OnSeries? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing type name is an error here, because without it no fragment can be chosen.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The check matches when __typename is "Show". For example, "Series" fails this check and
      // passes the next one, so onShow stays null and onSeries is set, while any other name leaves
      // both null.
      if (possibleTypes("Show").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewind returns the reader to the start of the object, so OnShow can find "id" even if
        // the first loop had already passed it. This only works because MyNotification reads model
        // through a buffered obj(true) adapter.
        reader.rewind()
        onShow = OnShow.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onSeries0 = OnSeries.fromJson(reader, customScalarAdapters)
      }
      return it.alvelix.loft.fragment.MyNotification.Model(
        __typename = __typename,
        onShow = onShow,
        onSeries = onSeries0
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyNotification.Model,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, so only the "id" of a non-null fragment is added after
      // "__typename".
      if (value.onShow != null) {
        OnShow.toJson(writer, customScalarAdapters, value.onShow)
      }
      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }
    }
  }

  /**
   * @see [MyNotification]
   */
  public object MyNotification : Adapter<it.alvelix.loft.fragment.MyNotification> {
    /**
     * The order of this list must match the indexes in fromJson's when branches, because
     * selectName returns a position in the list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "image", "title", "body",
        "sent_at", "model")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.alvelix.loft.fragment.MyNotification {
      var __typename: String? = null
      var id: String? = null
      var image: String? = null
      var title: String? = null
      var body: String? = null
      var sent_at: Int? = null
      var model: it.alvelix.loft.fragment.MyNotification.Model? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> sent_at = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) wraps Model in object begin and end and buffers the object, which is what
          // makes rewind possible in Model.fromJson. nullable() turns a JSON null into a null
          // model.
          6 -> model = Model.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename or id throws here. The remaining fields may be absent and stay null.
      return it.alvelix.loft.fragment.MyNotification(
        __typename = __typename!!,
        id = id!!,
        image = image,
        title = title,
        body = body,
        sent_at = sent_at,
        model = model
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.alvelix.loft.fragment.MyNotification,
    ) {
      // Every field name is written, even when its value is null, so a null value appears as a
      // JSON null and is not left out.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("sent_at")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sent_at)
      writer.name("model")
      // Uses the same obj(true).nullable() wrapper as fromJson, so the model object's braces are
      // written here and not by Model.toJson.
      Model.obj(true).nullable().toJson(writer, customScalarAdapters, value.model)
    }
  }
}
