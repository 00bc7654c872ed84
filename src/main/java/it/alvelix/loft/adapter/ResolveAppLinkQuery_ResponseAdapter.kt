/*
 * Parses and writes the resolveAppLink response, which is polymorphic: its concrete type is chosen
 * by __typename. ResolveAppLink first reads only __typename, then tests it against "Show",
 * "Series" and "Category". For each match it rewinds the reader and runs the matching fragment
 * adapter (OnShow, OnSeries or OnCategory) over the same object to pull out its id. The rewind
 * only works because Data wraps ResolveAppLink in obj(true), which buffers the nested object. On
 * output, every non-null fragment writes its fields straight into the same object after
 * __typename.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import it.alvelix.loft.ResolveAppLinkQuery

public object ResolveAppLinkQuery_ResponseAdapter {
  public object Data : Adapter<ResolveAppLinkQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("resolveAppLink")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResolveAppLinkQuery.Data {
      var _resolveAppLink: ResolveAppLinkQuery.ResolveAppLink? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object before ResolveAppLink reads it, so the
          // reader.rewind() calls in ResolveAppLink.fromJson can replay it. Without buffering, a
          // rewind is not possible on a streaming reader.
          0 -> _resolveAppLink = ResolveAppLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ResolveAppLinkQuery.Data(
        resolveAppLink = _resolveAppLink
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResolveAppLinkQuery.Data,
    ) {
      writer.name("resolveAppLink")
      ResolveAppLink.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.resolveAppLink)
    }
  }

  /**
   * OnCategory, OnSeries and OnShow each read only "id" from an object the reader has been rewound
   * to, and they write it without braces of their own.
   */
  public object OnCategory : Adapter<ResolveAppLinkQuery.OnCategory> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResolveAppLinkQuery.OnCategory {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any id field present must be a non-null string.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws when the rewound object had no "id". This adapter runs only after __typename
      // matched "Category".
      return ResolveAppLinkQuery.OnCategory(
        id = id!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResolveAppLinkQuery.OnCategory,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object OnSeries : Adapter<ResolveAppLinkQuery.OnSeries> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResolveAppLinkQuery.OnSeries {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ResolveAppLinkQuery.OnSeries(
        id = id!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResolveAppLinkQuery.OnSeries,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object OnShow : Adapter<ResolveAppLinkQuery.OnShow> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResolveAppLinkQuery.OnShow {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ResolveAppLinkQuery.OnShow(
        id = id!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResolveAppLinkQuery.OnShow,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Only "__typename" is matched on the first pass, so other fields such as "id" are not read into
   * this adapter's variables. The fragment adapters collect them after a rewind.
   */
  public object ResolveAppLink : Adapter<ResolveAppLinkQuery.ResolveAppLink> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResolveAppLinkQuery.ResolveAppLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no fragment can be chosen, so this throws IllegalStateException with
      // the given message.
      checkNotNull(__typename) { "__typename was not found" }
      var _onShow: ResolveAppLinkQuery.OnShow? = null
      // evaluate is true when __typename is one of the listed possible types. For
      // {"__typename":"Series","id":"42"} only the Series check passes, giving onSeries =
      // OnSeries(id = "42") with onShow and onCategory null.
      if (possibleTypes("Show").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)
      ) {
        // The first pass has already consumed the object's fields. Rewinding returns to the start,
        // so OnShow sees "id" even if it came before "__typename".
        reader.rewind()
        _onShow = OnShow.fromJson(reader, customScalarAdapters)
      }
      var _onSeries: ResolveAppLinkQuery.OnSeries? = null
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        _onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }
      var _onCategory: ResolveAppLinkQuery.OnCategory? = null
      if (possibleTypes("Category").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)
      ) {
        reader.rewind()
        _onCategory = OnCategory.fromJson(reader, customScalarAdapters)
      }
      // An unmatched __typename such as "Episode" still parses, but all three fragment fields end
      // up null.
      return ResolveAppLinkQuery.ResolveAppLink(
        __typename = __typename,
        onShow = _onShow,
        onSeries = _onSeries,
        onCategory = _onCategory
      )
    }

    /**
     * Writes __typename first, then each non-null fragment's fields at the same level. This
     * flattens onSeries = OnSeries(id = "42") back to {"__typename":...,"id":"42"} inside the
     * braces from obj(true).
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ResolveAppLinkQuery.ResolveAppLink,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Checking for null skips a fragment whose type did not match. Each fragment's toJson writes
      // only a name and value pair, not a nested object.
      if (value.onShow != null) {
        OnShow.toJson(writer, customScalarAdapters, value.onShow)
      }

      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }

      if (value.onCategory != null) {
        OnCategory.toJson(writer, customScalarAdapters, value.onCategory)
      }
    }
  }
}
