/*
 * Reads and writes the add-user-device mutation response, whose only field is a nullable boolean
 * named addUserDevice. Data.fromJson reads that field from the response object and builds
 * AddUserDeviceMutation.Data. toJson writes the same single field back.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.alvelix.loft.AddUserDeviceMutation

object AddUserDeviceMutation_ResponseAdapter {

  object Data : Adapter<AddUserDeviceMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserDeviceMutation.Data {
      var addUserDevice: Boolean? = null
      while (true) {
        // selectName gives the field's index in RESPONSE_NAMES, and any result other than 0 ends
        // the loop, so a missing field leaves addUserDevice null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addUserDevice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddUserDeviceMutation.Data(addUserDevice)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserDeviceMutation.Data) {
      writer.name("addUserDevice")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addUserDevice)
    }

    val RESPONSE_NAMES = listOf("addUserDevice")
  }
}
