/*
 * Describes the AddUserDevice GraphQL mutation for Apollo Kotlin. id, document and name return the
 * companion constants. serializeVariables writes the single input through the variables adapter,
 * and adapter parses the response into Data. rootField ties the generated selections to the
 * schema's Mutation type.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.AddUserDeviceMutation_ResponseAdapter
import it.alvelix.loft.adapter.AddUserDeviceMutation_VariablesAdapter
import it.alvelix.loft.selections.AddUserDeviceMutationSelections
import it.alvelix.loft.type.AddUserDeviceInput

data class AddUserDeviceMutation(
  val input: AddUserDeviceInput,
) : Mutation<AddUserDeviceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddUserDeviceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AddUserDeviceMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Mutation.type
  ).selections(AddUserDeviceMutationSelections.__root
  ).build()

  data class Data(
    val addUserDevice: Boolean?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "ef438055d463659ca1b0576b588c4ac7b5eb0b1fca75ae681de6fd8c2666ec36"

    /**
     * $input is declared non-null (AddUserDeviceInput!), matching the non-null input property, and
     * \$ keeps Kotlin from reading it as a string template.
     */
    val OPERATION_DOCUMENT: String = "mutation AddUserDevice(\$input: AddUserDeviceInput!) { addUserDevice(input: \$input) }"

    const val OPERATION_NAME: String = "AddUserDevice"
  }
}
