/*
 * Wraps an AddLikeInput as an Apollo mutation. The client takes the operation text, name and id
 * from the companion constants, writes the input through the variables adapter, and reads the
 * reply through the response adapter into Data. rootField ties the reply to the Mutation root type
 * and to the selection set used to read it.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.LikeAddMutation_ResponseAdapter
import it.alvelix.loft.adapter.LikeAddMutation_VariablesAdapter
import it.alvelix.loft.selections.LikeAddMutationSelections
import it.alvelix.loft.type.AddLikeInput

data class LikeAddMutation(
  val input: AddLikeInput,
) : Mutation<LikeAddMutation.Data> {
  companion object {
    const val OPERATION_ID: String = "b77d20eb090a0fd2d0dfc4dda68f87e44da4f6dfa55f83104dbc2422af2c1d68"

    const val OPERATION_NAME: String = "LikeAdd"

    /**
     * This is a getter, so the string is rebuilt on each read. ${'$'} writes a literal dollar
     * sign, because a bare $input would be Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation LikeAdd(${'$'}input: AddLikeInput!) { addLike(input: ${'$'}input) }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LikeAddMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LikeAddMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Mutation.type
  ).selections(LikeAddMutationSelections.__root).build()

  /**
   * The single nullable addLike field mirrors the one field selected in the operation text.
   */
  data class Data(
    val addLike: Boolean?,
  ) : Mutation.Data
}
