/*
 * Describes the DeleteProfile mutation. The constructor's id is written as the $id variable by the
 * variables adapter, and the response adapter reads the reply into Data. The companion constants
 * supply the operation text, name and id.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.DeleteProfileMutation_ResponseAdapter
import it.alvelix.loft.adapter.DeleteProfileMutation_VariablesAdapter
import it.alvelix.loft.selections.DeleteProfileMutationSelections

data class DeleteProfileMutation(
  val id: String,
) : Mutation<DeleteProfileMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = DeleteProfileMutation_ResponseAdapter.Data.obj()

  /**
   * Writes this instance's id into the variables object that the document reads as $id; being a
   * data class, two mutations with the same id compare equal.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = DeleteProfileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", it.alvelix.loft.type.Mutation.type)
          .selections(DeleteProfileMutationSelections.__root).build()

  data class Data(
    val deleteProfile: Boolean?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "9f33b0f587e4571bbfe8ed915ebfc958a5e4cf41d07f36539a6a6d065cc11e22"

    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteProfile(\$id: ID!) { deleteProfile(id: \$id) }"

    const val OPERATION_NAME: String = "DeleteProfile"
  }
}
