/*
 * Describes the AppVersion GraphQL query for Apollo Kotlin, which takes a bundle, platform and
 * version. The variables adapter writes these three properties as the query's variables, and the
 * response adapter parses the reply into Data. Data holds a nullable AppVersion, and its status is
 * a nullable VersionStatusEnum. Callers therefore need to handle a missing appVersion as well as a
 * missing status.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.AppVersionQuery_ResponseAdapter
import it.alvelix.loft.adapter.AppVersionQuery_VariablesAdapter
import it.alvelix.loft.selections.AppVersionQuerySelections
import it.alvelix.loft.type.PlatformEnum
import it.alvelix.loft.type.VersionStatusEnum

data class AppVersionQuery(
  val bundle: String,
  val platform: PlatformEnum,
  val version: String,
) : Query<AppVersionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AppVersionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AppVersionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  ).selections(AppVersionQuerySelections.__root
  ).build()

  data class Data(
    val appVersion: AppVersion?,
  ) : Query.Data

  data class AppVersion(
    val __typename: String,
    val status: VersionStatusEnum?,
  )

  companion object {
    const val OPERATION_ID: String = "28d328a7ac56eb772c0027d26357b2ece664a218e91914004674578b113876c5"

    /**
     * All three variables are declared non-null, matching the three non-null constructor
     * properties that serializeVariables writes.
     */
    val OPERATION_DOCUMENT: String = "query AppVersion(\$bundle: String!, \$platform: PlatformEnum!, \$version: String!) { appVersion(bundle: \$bundle, platform: \$platform, version: \$version) { __typename status } }"

    const val OPERATION_NAME: String = "AppVersion"
  }
}
