/*
 * Describes the Video query, which looks up one show by $id and reads it in the MyVideo fragment
 * shape. The id travels through the variables adapter, and the response adapter parses the reply
 * into Data. rootField() roots the selections at the schema's Query type rather than at Mutation
 * as the mutation classes do.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.VideoQuery_ResponseAdapter
import it.alvelix.loft.adapter.VideoQuery_VariablesAdapter
import it.alvelix.loft.fragment.MyVideo
import it.alvelix.loft.selections.VideoQuerySelections

/**
 * As a data class, two queries with the same id compare equal.
 */
data class VideoQuery(
  val id: String
) : Query<VideoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = VideoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = VideoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type,
  )
    .selections(VideoQuerySelections.__root)
    .build()

  /**
   * show is nullable, so callers must handle a null show.
   */
  data class Data(
    val show: Show?
  ) : Query.Data

  data class Show(
    val __typename: String,
    val myVideo: MyVideo
  )

  companion object {
    const val OPERATION_ID: String =
        "95fe584de54f12de0bc7ef6e623adf157daef8d18f496e1a4aa5622926803d1c"

    /**
     * The asset and adv_url fields are aliased because GraphQL forbids two fields with the same
     * response name but different arguments. For example, android_adv_url and android_tv_adv_url
     * request adv_url for ANDROID and ANDROIDTV separately.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Video(\$id: ID!) { show(id: \$id) { __typename ...MyVideo } }  fragment MyVideo on Show { __typename id title asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) duration web_route android_adv_url: adv_url(platform: ANDROID) android_tv_adv_url: adv_url(platform: ANDROIDTV) categories { __typename id slug } content_type season { __typename id series { __typename id title asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) } } next_episode { __typename id content_availability_error } video { __typename provider provider_id } }"

    const val OPERATION_NAME: String = "Video"
  }
}
