/*
 * Selects the current user's id and the subscription SKUs for one store. The store variable is
 * placed inside the filter input object. Each returned SKU is filled from MySkuSelections.__root
 * when its __typename is Sku. These are the same two root fields as the me and subscriptionSkus
 * part of SkusQuerySelections, without the show branch.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.fragment.selections.MySkuSelections
import it.alvelix.loft.type.GraphQLID
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Sku
import it.alvelix.loft.type.User

object SubscriptionSkusQuerySelections {
  private val __me: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val __subscriptionSkus: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Sku", listOf("Sku"))
          .selections(MySkuSelections.__root)
          .build()
  )

  /**
   * Both root fields have nullable types, so the selection allows either to be missing, and store
   * is the only variable used.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("me", User.type)
          .selections(__me)
          .build(),
      CompiledField.Builder("subscriptionSkus", Sku.type.list())
          .arguments(listOf(
            CompiledArgument.Builder("filter", mapOf("store" to CompiledVariable("store"))).build()
          ))
          .selections(__subscriptionSkus)
          .build()
  )
}
