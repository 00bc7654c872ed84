/*
 * Defines an Apollo Kotlin GraphQL mutation that asks the server to generate an auth code pair
 * from a GenerateAuthCodeInput. The input goes out through the variables adapter, and the reply is
 * parsed into Data by the response adapter. Data's generateAuthCode is null when the server
 * returns none; otherwise it holds a private and a public code.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.TvCodeLoginMutation_ResponseAdapter
import it.alvelix.loft.adapter.TvCodeLoginMutation_VariablesAdapter
import it.alvelix.loft.selections.TvCodeLoginMutationSelections
import it.alvelix.loft.type.GenerateAuthCodeInput

/**
 * The input fills $input, declared GenerateAuthCodeInput!, so it cannot be omitted.
 */
data class TvCodeLoginMutation(
  val input: GenerateAuthCodeInput
) : Mutation<TvCodeLoginMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TvCodeLoginMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TvCodeLoginMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = it.alvelix.loft.type.Mutation.type)
    .selections(TvCodeLoginMutationSelections.__root)
    .build()

  data class Data(
    val generateAuthCode: GenerateAuthCode?
  ) : Mutation.Data

  /**
   * Both codes are non-null strings in this model.
   */
  data class GenerateAuthCode(
    val __typename: String,
    val private_code: String,
    val public_code: String
  )

  companion object {
    const val OPERATION_ID: String =
        "70a654262a350e24feb5bd8ca3cc2a7b1cc7a2828edb75032f1a0e8c2d1c7739"

    const val OPERATION_NAME: String = "TvCodeLogin"

    /**
     * The selection asks only for __typename and the two codes.
     */
    val OPERATION_DOCUMENT: String = "mutation TvCodeLogin(${'$'}input: GenerateAuthCodeInput!) { generateAuthCode(input: ${'$'}input) { __typename private_code public_code } }"
  }
}
