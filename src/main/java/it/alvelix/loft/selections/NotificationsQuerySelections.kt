/*
 * Describes the compiled selection for a query that reads the push notification list. The fields
 * of each element come from MyNotificationSelections.__root, applied through a fragment on
 * PushNotification.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MyNotificationSelections
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.PushNotification

public object NotificationsQuerySelections {
  /**
   * Per-element selection, where __typename is the value that the PushNotification type condition
   * is checked against.
   */
  private val __pushNotifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PushNotification",
      possibleTypes = listOf("PushNotification")
    )
    .selections(MyNotificationSelections.__root).build()
  )

  /**
   * Neither the list nor its elements are marked non-null, so an absent or null list is allowed by
   * this shape.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pushNotifications",
      type = PushNotification.type.list()
    ).selections(__pushNotifications).build()
  )
}
