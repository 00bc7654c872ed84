/*
 * Describes the UpdateWatched mutation, which sends one AddWatchingInput as $input to the server's
 * addWatching field and reads back only its Boolean result. The variables and response adapters
 * carry the data in each direction, and the companion's constants back document(), name() and
 * id().
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.UpdateWatchedMutation_ResponseAdapter
import it.alvelix.loft.adapter.UpdateWatchedMutation_VariablesAdapter
import it.alvelix.loft.selections.UpdateWatchedMutationSelections
import it.alvelix.loft.type.AddWatchingInput

data class UpdateWatchedMutation(
  val input: AddWatchingInput
) : Mutation<UpdateWatchedMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateWatchedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateWatchedMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Mutation.type,
  )
    .selections(UpdateWatchedMutationSelections.__root)
    .build()

  /**
   * addWatching is nullable, so callers must tell a null reply apart from false.
   */
  data class Data(
    val addWatching: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "a33d7d4a498e1b1a71bba91f0d5bf3af516ccdec9c8d858f2d36c3c2e285d4fb"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateWatched(\$input: AddWatchingInput!) { addWatching(input: \$input) }"

    const val OPERATION_NAME: String = "UpdateWatched"
  }
}
