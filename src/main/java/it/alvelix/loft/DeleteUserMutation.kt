/*
 * Describes the DeleteUser mutation, which takes no arguments. No variables are written, the
 * response adapter reads the single deleteMe flag into Data, and equality depends on the class
 * alone because instances carry no state.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.DeleteUserMutation_ResponseAdapter
import it.alvelix.loft.selections.DeleteUserMutationSelections

class DeleteUserMutation : Mutation<DeleteUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = DeleteUserMutation_ResponseAdapter.Data.obj()

  /**
   * Left empty to match the document, which declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // This operation has no variables
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", it.alvelix.loft.type.Mutation.type)
          .selections(DeleteUserMutationSelections.__root).build()

  data class Data(
    val deleteMe: Boolean?,
  ) : Mutation.Data

  /**
   * Any two instances are equal because the class holds no fields, and hashCode below also uses
   * only the class, so equal instances share a hash.
   */
  override fun equals(other: Any?) = other != null && this::class == other::class

  override fun hashCode() = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "d7ef33e29d752dd9d8c366a281fbd61b30125a2b14216ede11a3004a9fdd3ee6"

    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteUser { deleteMe }"

    const val OPERATION_NAME: String = "DeleteUser"
  }
}
