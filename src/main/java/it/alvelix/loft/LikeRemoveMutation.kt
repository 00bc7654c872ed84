/*
 * Wraps a RemoveLikeInput as an Apollo mutation, in the same way LikeAddMutation wraps its input.
 * serializeVariables passes the whole object to the variables adapter, which writes the input as
 * the $input variable. adapter() reads the reply into Data, and rootField names the Mutation root
 * type and the selections that the reply is checked against.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.LikeRemoveMutation_ResponseAdapter
import it.alvelix.loft.adapter.LikeRemoveMutation_VariablesAdapter
import it.alvelix.loft.selections.LikeRemoveMutationSelections
import it.alvelix.loft.type.RemoveLikeInput

data class LikeRemoveMutation(
  val input: RemoveLikeInput,
) : Mutation<LikeRemoveMutation.Data> {
  companion object {
    const val OPERATION_ID: String = "c6ef990f370115d54a7bffcda19db3a8a9126562cc8c787adccd2f60247aa786"

    const val OPERATION_NAME: String = "LikeRemove"

    /**
     * ${'$'} yields a literal dollar sign so that $input stays GraphQL variable syntax and is not
     * taken as Kotlin interpolation. The getter builds the string on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation LikeRemove(${'$'}input: RemoveLikeInput!) { removeLike(input: ${'$'}input) }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LikeRemoveMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LikeRemoveMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Mutation.type
  ).selections(LikeRemoveMutationSelections.__root).build()

  /**
   * removeLike is nullable Boolean, matching the bare scalar field the mutation text selects.
   */
  data class Data(
    val removeLike: Boolean?,
  ) : Mutation.Data
}
