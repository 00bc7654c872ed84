/*
 * Describes the DownloadVideo query. The constructor's id is sent as $id, and the response adapter
 * reads the matching show into Data. The Show carries the MyDownloadVideo fragment: title,
 * thumbnails, duration, season and series, next episode and video renditions.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.DownloadVideoQuery_ResponseAdapter
import it.alvelix.loft.adapter.DownloadVideoQuery_VariablesAdapter
import it.alvelix.loft.fragment.MyDownloadVideo
import it.alvelix.loft.selections.DownloadVideoQuerySelections

data class DownloadVideoQuery(
  val id: String,
) : Query<DownloadVideoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = DownloadVideoQuery_ResponseAdapter.Data.obj()

  /**
   * Writes this instance's id as $id through the variables adapter; being a data class, two
   * queries with the same id compare equal.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = DownloadVideoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", it.alvelix.loft.type.Query.type)
          .selections(DownloadVideoQuerySelections.__root).build()

  data class Data(
    val show: Show?,
  ) : Query.Data

  data class Show(
    val __typename: String,
    val myDownloadVideo: MyDownloadVideo,
  )

  companion object {
    const val OPERATION_ID: String =
        "8c91146d4806725d8e930819eabca1be99b51758f74810289e41a9ba5812dcb1"

    val OPERATION_DOCUMENT: String
      get() = "query DownloadVideo(\$id: ID!) { show(id: \$id) { __typename ...MyDownloadVideo } }  fragment MyDownloadVideo on Show { __typename id title asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) human_duration content_type season { __typename id series { __typename id title asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) } } next_episode { __typename id content_availability_error } video { __typename provider provider_id renditions { __typename download_url size width height } } }"

    const val OPERATION_NAME: String = "DownloadVideo"
  }
}
