/*
 * Converts the NotificationsQuery response between JSON and Kotlin. Data reads "pushNotifications"
 * as a nullable list of nullable objects and passes each object to PushNotification.
 * PushNotification reads __typename, rewinds the buffered element and hands it to the
 * MyNotification fragment adapter. Writing uses the same adapters in the same order, so each
 * element keeps __typename alongside the fragment's fields.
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

import it.alvelix.loft.NotificationsQuery
import it.alvelix.loft.fragment.MyNotificationImpl_ResponseAdapter

object NotificationsQuery_ResponseAdapter {
  object Data : Adapter<NotificationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("pushNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationsQuery.Data {
      var pushNotifications: List<NotificationsQuery.PushNotification?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is buffered by obj(true) so that PushNotification can rewind it. A JSON
          // array such as [null, {...}] yields a list whose first entry is null, and a JSON null
          // yields null.
          0 -> pushNotifications =
              NotificationsQuery_ResponseAdapter.PushNotification.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NotificationsQuery.Data(
        pushNotifications = pushNotifications
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NotificationsQuery.Data,
    ) {
      writer.name("pushNotifications")
      // The adapter chain must match the one in fromJson so that null elements and a null list are
      // written back the same way.
      NotificationsQuery_ResponseAdapter.PushNotification.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.pushNotifications)
    }
  }

  object PushNotification : Adapter<NotificationsQuery.PushNotification> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationsQuery.PushNotification {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start after __typename and miss any fields
      // read before it.
      reader.rewind()
      val myNotification =
          MyNotificationImpl_ResponseAdapter.MyNotification.fromJson(reader, customScalarAdapters)

      // Each non-null element must carry __typename, and the !! throws if it is missing.
      return NotificationsQuery.PushNotification(
        __typename = __typename!!,
        myNotification = myNotification
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NotificationsQuery.PushNotification,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same element object, after __typename.
      MyNotificationImpl_ResponseAdapter.MyNotification.toJson(writer, customScalarAdapters,
          value.myNotification)
    }
  }
}
