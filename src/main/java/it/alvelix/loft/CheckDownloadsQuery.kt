/*
 * Defines the CheckDownloads query, which sends a list of show IDs and reads back the
 * MyDownloadItem fields for each returned show: id, availability error, and the video's provider
 * and provider_id. Like the other operations, it reaches the Apollo runtime through its companion
 * constants, its variables adapter and its response adapter.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.CheckDownloadsQuery_ResponseAdapter
import it.alvelix.loft.adapter.CheckDownloadsQuery_VariablesAdapter
import it.alvelix.loft.fragment.MyDownloadItem
import it.alvelix.loft.selections.CheckDownloadsQuerySelections

/**
 * ids is sent as the [ID]! variable: the list itself must be present, while the GraphQL type still
 * permits null entries, and an empty list is passed through as is.
 */
data class CheckDownloadsQuery(
  val ids: List<String>
) : Query<CheckDownloadsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CheckDownloadsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = CheckDownloadsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
				name = "data",
				type = it.alvelix.loft.type.Query.type
			)
			.selections(selections = CheckDownloadsQuerySelections.__root)
			.build()
  }

  /**
   * Both the list and its items are nullable, so shows: [null, {...}] parses into a list whose
   * first item is null. A null shows field yields null for the whole list.
   */
  public data class Data(
    public val shows: List<Show?>?
  ) : Query.Data

  public data class Show(
    public val __typename: String,
    public val myDownloadItem: MyDownloadItem
  )

  public companion object {
    public const val OPERATION_ID: String =
        "adde3a5452034b3666fda900ccf55cc0f680efac3c748962f896a898f198f69c"

    public const val OPERATION_NAME: String = "CheckDownloads"

    public val OPERATION_DOCUMENT: String =
        "query CheckDownloads(${'$'}ids: [ID]!) { shows(list_id: ${'$'}ids) { __typename ...MyDownloadItem } }  fragment MyDownloadItem on Show { __typename id content_availability_error video { __typename provider provider_id } }"
  }
}
