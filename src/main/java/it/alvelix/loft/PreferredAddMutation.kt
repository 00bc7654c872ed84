/*
 * Describes one GraphQL mutation that sends an AddPreferenceInput and gets back a single nullable
 * Boolean. The Apollo runtime calls serializeVariables to write input as $input and sends
 * document() or id(). It then decodes the reply with adapter() into Data, while rootField() gives
 * the selection tree rooted at data.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.PreferredAddMutation_ResponseAdapter
import it.alvelix.loft.adapter.PreferredAddMutation_VariablesAdapter
import it.alvelix.loft.selections.PreferredAddMutationSelections
import it.alvelix.loft.type.AddPreferenceInput

data class PreferredAddMutation(
  val input: AddPreferenceInput,
) : Mutation<PreferredAddMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * $input is declared non-null in the document, so a request is valid only if this writes input
   * under that exact name.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = PreferredAddMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = PreferredAddMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
          CompiledField.Builder("data", it.alvelix.loft.type.Mutation.type)
      .selections(PreferredAddMutationSelections.__root)
      .build()

  /**
   * addPreference is nullable, so null (no value returned) is a separate case from false.
   */
  data class Data(
    val addPreference: Boolean?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "8829c23e41d57b11a1c0a218656f6acbad88f62e7240464fb796ceccd154a23b"

    /**
     * The backslash stops Kotlin from reading $input as a string template, so the literal $input
     * reaches the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation PreferredAdd(\$input: AddPreferenceInput!) { addPreference(input: \$input) }"

    const val OPERATION_NAME: String = "PreferredAdd"
  }
}
