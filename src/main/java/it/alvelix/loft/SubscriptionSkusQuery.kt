/*
 * Describes a GraphQL query that takes a store and fetches the current user's id together with the
 * SKUs for that store, turning the response into Data. store is the only variable. The variables
 * adapter writes it, and the query text places it inside the filter argument of subscriptionSkus.
 * Responses are parsed and the root field is built through the same adapter and selection pattern
 * as the other queries.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.SubscriptionSkusQuery_ResponseAdapter
import it.alvelix.loft.adapter.SubscriptionSkusQuery_VariablesAdapter
import it.alvelix.loft.fragment.MySku
import it.alvelix.loft.selections.SubscriptionSkusQuerySelections
import it.alvelix.loft.type.StoreEnum

/**
 * store is non-null, which matches the required StoreEnum! variable type.
 */
data class SubscriptionSkusQuery(
  val store: StoreEnum,
) : Query<SubscriptionSkusQuery.Data> {
  /**
   * Both fields are nullable and independent, so either one can be null while the other is
   * present. For subscriptionSkus, a null list and null entries within a list are separate cases.
   */
  data class Data(
    val me: Me?,
    val subscriptionSkus: List<SubscriptionSku?>?,
  ) : Query.Data

  /**
   * Only the user's id is selected here.
   */
  data class Me(
    val __typename: String,
    val id: String,
  )

  /**
   * mySku holds the MySku fragment fields: id, sku, title, description, price, product_id, store,
   * product_type and enabled.
   */
  data class SubscriptionSku(
    val __typename: String,
    val mySku: MySku,
  )

  companion object {
    const val OPERATION_ID: String = "c5d34a919fedb98b1d1f4fad92e2a1a87a1fd77a319b4e0c120a3a0c1f186518"

    /**
     * The store variable is wrapped in an inline input object, filter: { store: $store }, rather
     * than being passed as a direct argument.
     */
    val OPERATION_DOCUMENT: String = "query SubscriptionSkus(${'$'}store: StoreEnum!) { me { __typename id } subscriptionSkus(filter: { store: ${'$'}store } ) { __typename ...MySku } }  fragment MySku on Sku { __typename id sku title description price product_id store product_type enabled }"

    const val OPERATION_NAME: String = "SubscriptionSkus"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter writes this instance's store value.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SubscriptionSkusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SubscriptionSkusQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
  name = "data" 
  , type = it.alvelix.loft.type.Query.type 
  ).selections(SubscriptionSkusQuerySelections.__root).build()
}
