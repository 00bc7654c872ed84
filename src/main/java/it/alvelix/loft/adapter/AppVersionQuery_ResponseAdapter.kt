/*
 * Converts the app-version query response between JSON and AppVersionQuery.Data. Data reads the
 * top-level appVersion field and hands that nested object to the AppVersion adapter. AppVersion
 * reads __typename and status, and VersionStatusEnum_ResponseAdapter parses the status value.
 * Writing follows the same path in reverse, emitting fields in the order of RESPONSE_NAMES.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.AppVersionQuery
import it.alvelix.loft.type.VersionStatusEnum
import it.alvelix.loft.type.adapter.VersionStatusEnum_ResponseAdapter

object AppVersionQuery_ResponseAdapter {

  object Data : Adapter<AppVersionQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppVersionQuery.Data {
      var appVersion: AppVersionQuery.AppVersion? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps AppVersion so the nested JSON object is entered before its fields are read
          // and left afterwards. nullable() turns a JSON null into a null appVersion without
          // calling AppVersion.
          0 -> appVersion = AppVersion.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppVersionQuery.Data(appVersion)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppVersionQuery.Data) {
      writer.name("appVersion")
      AppVersion.obj().nullable().toJson(writer, customScalarAdapters, value.appVersion)
    }

    val RESPONSE_NAMES = listOf("appVersion")
  }

  object AppVersion : Adapter<AppVersionQuery.AppVersion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppVersionQuery.AppVersion {
      var __typename: String? = null
      var status: VersionStatusEnum? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = VersionStatusEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must have been present: if the loop never saw it, the !! throws
      // NullPointerException. A missing or null status just stays null.
      return AppVersionQuery.AppVersion(
        __typename = __typename!!,
        status = status
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppVersionQuery.AppVersion) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("status")
      VersionStatusEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }

    val RESPONSE_NAMES = listOf("__typename", "status")
  }
}
