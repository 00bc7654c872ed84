/*
 * Describes the GraphQL query "Skus" for the Apollo Kotlin client: it fetches the current user, a
 * show with its season and series, each level's SKUs, and the subscription SKUs. The constructor
 * values become the query variables through the variables adapter. The response adapter turns the
 * reply into the nested Data classes. Every SKU entry carries the shared MySku fragment.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.SkusQuery_ResponseAdapter
import it.alvelix.loft.adapter.SkusQuery_VariablesAdapter
import it.alvelix.loft.fragment.MySku
import it.alvelix.loft.selections.SkusQuerySelections
import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.ContentVisibilityEnum
import it.alvelix.loft.type.StoreEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum

/**
 * `id` fills `$id` for `show(id:)`, and `store` fills `$store`, which every `skus` selection and
 * the `subscriptionSkus` filter use.
 */
data class SkusQuery(
  val id: String,
  val store: StoreEnum,
) : Query<SkusQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated adapter writes this instance's `id` and `store` as the JSON variables object
    // sent with the document.
    SkusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * `obj()` wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = SkusQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree under the root "data" field, typed as the schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  )
  .selections(SkusQuerySelections.__root)
  .build()

  /**
   * Every top-level field is nullable, so a missing show or user reaches callers as null.
   */
  data class Data(
    val me: Me?,
    val show: Show?,
    val subscriptionSkus: List<SubscriptionSku?>?,
  ) : Query.Data

  data class Me(
    val __typename: String,
    val id: String,
  )

  data class Show(
    val __typename: String,
    val id: String,
    val title: String?,
    val content_type: ContentTypeEnum?,
    val content_visibility: ContentVisibilityEnum,
    val content_availability_error: UnavailabilityMotivationEnum?,
    val skus: List<Sku?>?,
    val season: Season?,
  )

  data class Sku(
    val __typename: String,
    val mySku: MySku,
  )

  data class Season(
    val __typename: String,
    val id: String,
    val title: String?,
    val content_visibility: ContentVisibilityEnum,
    val skus: List<Sku1?>?,
    val series: Series?,
  )

  /**
   * Sku, Sku1, Sku2 and SubscriptionSku have the same shape; each is its own class because it sits
   * at a different place in the query.
   */
  data class Sku1(
    val __typename: String,
    val mySku: MySku,
  )

  data class Series(
    val __typename: String,
    val id: String,
    val title: String?,
    val content_visibility: ContentVisibilityEnum,
    val skus: List<Sku2?>?,
  )

  data class Sku2(
    val __typename: String,
    val mySku: MySku,
  )

  data class SubscriptionSku(
    val __typename: String,
    val mySku: MySku,
  )

  companion object {
    const val OPERATION_ID: String =
        "433313a887f586e95a933035224b7beb68f45b63857d904020b4dc82f7664211"

    const val OPERATION_NAME: String = "Skus"

    /**
     * The query text is followed by the MySku fragment definition it spreads four times.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Skus(\$id: ID!, \$store: StoreEnum!) { me { __typename id } show(id: \$id) { __typename id title content_type content_visibility content_availability_error skus(store: \$store) { __typename ...MySku } season { __typename id title content_visibility skus(store: \$store) { __typename ...MySku } series { __typename id title content_visibility skus(store: \$store) { __typename ...MySku } } } } subscriptionSkus(filter: { store: \$store } ) { __typename ...MySku } }  fragment MySku on Sku { __typename id sku title description price product_id store product_type enabled }"
  }
}
