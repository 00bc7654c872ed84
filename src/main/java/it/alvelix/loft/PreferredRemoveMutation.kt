/*
 * Describes the counterpart mutation that sends a RemovePreferenceInput and gets back one nullable
 * Boolean. The flow matches the add operation. serializeVariables writes $input, the request
 * carries document() or id(), adapter() turns the JSON reply into Data, and rootField() roots the
 * selections at data of the Mutation type.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.PreferredRemoveMutation_ResponseAdapter
import it.alvelix.loft.adapter.PreferredRemoveMutation_VariablesAdapter
import it.alvelix.loft.selections.PreferredRemoveMutationSelections
import it.alvelix.loft.type.RemovePreferenceInput

data class PreferredRemoveMutation(
  val input: RemovePreferenceInput,
) : Mutation<PreferredRemoveMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes input under the name $input, which the document declares as non-null
   * RemovePreferenceInput, so it must always be present.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = PreferredRemoveMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = PreferredRemoveMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
          CompiledField.Builder("data", it.alvelix.loft.type.Mutation.type)
      .selections(PreferredRemoveMutationSelections.__root)
      .build()

  /**
   * removePreference can be null when the field yields no value, which callers should not treat as
   * false.
   */
  data class Data(
    val removePreference: Boolean?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "62b8558cd5666e38b15bdd11f894ea7e775622d171f4de11f2dfe9cfa4309a0f"

    /**
     * The escaped dollar keeps $input literal in the text sent, rather than being interpolated by
     * Kotlin.
     */
    val OPERATION_DOCUMENT: String =
        "mutation PreferredRemove(\$input: RemovePreferenceInput!) { removePreference(input: \$input) }"

    const val OPERATION_NAME: String = "PreferredRemove"
  }
}
