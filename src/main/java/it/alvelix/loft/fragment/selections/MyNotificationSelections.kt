/*
 * Describes a push notification and the object it points to as Apollo compiled selections. The
 * model field is typed by the HasPushNotificationsInterface interface, so its concrete type is
 * known only from the response. __model requests __typename first and then holds one inline
 * fragment per concrete type, Show and Series. Each fragment contributes just that object's id.
 */
package it.alvelix.loft.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLInt
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.HasPushNotificationsInterface

object MyNotificationSelections {
  /**
   * The fragment lists omit __typename because the enclosing __model already requests it. Their id
   * is read only when the returned model's type matches the fragment's condition.
   */
  private val __onShow: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val __onSeries: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val __model: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Show", listOf("Show"))
          .selections(__onShow)
          .build(),
      CompiledFragment.Builder("Series", listOf("Series"))
          .selections(__onSeries)
          .build()
  )

  /**
   * If model comes back as a type other than Show or Series, only its __typename is returned, and
   * no id is read.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("image", GraphQLString.type).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("body", GraphQLString.type).build(),
      CompiledField.Builder("sent_at", GraphQLInt.type).build(),
      CompiledField.Builder("model", HasPushNotificationsInterface.type)
          .selections(__model)
          .build()
  )
}
