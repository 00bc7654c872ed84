/*
 * Describes a GraphQL query that sends a code and gets back a token plus the entity the token
 * belongs to. The code property is the only variable, passed to the server as the private_code
 * argument. The reply is parsed into Data, then CodeVerified, then Tokenable. The nested OnUser
 * carries the id only when the tokenable is a User.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.TvVerifyCodeLoginQuery_ResponseAdapter
import it.alvelix.loft.adapter.TvVerifyCodeLoginQuery_VariablesAdapter
import it.alvelix.loft.selections.TvVerifyCodeLoginQuerySelections

data class TvVerifyCodeLoginQuery(
  val code: String,
) : Query<TvVerifyCodeLoginQuery.Data> {
  data class Data(
    val codeVerified: CodeVerified?,
  ) : Query.Data

  data class CodeVerified(
    val __typename: String,
    val token: String?,
    val tokenable: Tokenable?,
  )

  data class Tokenable(
    val __typename: String,
    val onUser: OnUser?,
  )

  /**
   * Filled only when tokenable's __typename is User, through the inline fragment; for any other
   * type onUser stays null.
   */
  data class OnUser(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String = "2c6553dcc68b159c8b6185aeb29d3bfda03ce8d9ac585a5f74c763e601de43dc"

    const val OPERATION_NAME: String = "TvVerifyCodeLogin"

    val OPERATION_DOCUMENT: String
      get() = "query TvVerifyCodeLogin(${'$'}code: String!) { codeVerified(private_code: ${'$'}code) { __typename token tokenable { __typename ... on User { id } } } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    TvVerifyCodeLoginQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TvVerifyCodeLoginQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  )
    .selections(TvVerifyCodeLoginQuerySelections.__root)
    .build()
}
