/*
 * Describes a GraphQL query with no variables that fetches the list of push notifications.
 * Apollo's runtime calls its methods to get the query text, name, id, response adapter and root
 * field. The response adapter turns the JSON into Data, and each entry in the list wraps a
 * MyNotification fragment read from the same JSON object.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.NotificationsQuery_ResponseAdapter
import it.alvelix.loft.fragment.MyNotification
import it.alvelix.loft.selections.NotificationsQuerySelections

class NotificationsQuery : Query<NotificationsQuery.Data> {
  /**
   * The query has no fields, so all instances are equal and equality depends only on the runtime
   * class; hashCode hashes that same class so the equals/hashCode contract holds.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation takes no variables
  }

  override fun adapter(): Adapter<Data> = NotificationsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type; it carries the generated
   * selection tree so Apollo can match response keys to fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  )
  .selections(NotificationsQuerySelections.__root)
  .build()

  companion object {
    const val OPERATION_ID: String =
        "4553fbf0aafa8612775fa28cd97aa2cea28815d311bd65e95619b65f03d01b0d"

    val OPERATION_DOCUMENT: String =
        "query Notifications { pushNotifications { __typename ...MyNotification } }  fragment MyNotification on PushNotification { __typename id image title body sent_at model { __typename ... on Show { id } ... on Series { id } } }"

    const val OPERATION_NAME: String = "Notifications"
  }

  /**
   * Both the list and its elements are nullable, so a null list or a null notification entry stays
   * null instead of failing the parse.
   */
  data class Data(
    val pushNotifications: List<PushNotification?>?,
  ) : Query.Data

  /**
   * __typename sits beside the fragment because the fragment's fields come from the same JSON
   * object as this wrapper.
   */
  data class PushNotification(
    val __typename: String,
    val myNotification: MyNotification,
  )
}
