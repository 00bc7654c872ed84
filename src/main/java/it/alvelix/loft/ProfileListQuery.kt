/*
 * Describes a GraphQL query that fetches one profile by ID together with its liked and preferred
 * shows and series. serializeVariables writes id as $id. adapter() decodes the reply into Data,
 * whose Profile holds __typename and the MyProfileList fragment read from the same JSON object.
 * rootField() anchors the selection tree at data of the Query type.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.ProfileListQuery_ResponseAdapter
import it.alvelix.loft.adapter.ProfileListQuery_VariablesAdapter
import it.alvelix.loft.fragment.MyProfileList
import it.alvelix.loft.selections.ProfileListQuerySelections

/**
 * Sent as the non-null ID! variable. GraphQL carries ID values as JSON strings, so the text is
 * passed through as is.
 */
data class ProfileListQuery(
  val id: String,
) : Query<ProfileListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = ProfileListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ProfileListQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
          CompiledField.Builder("data", it.alvelix.loft.type.Query.type)
      .selections(ProfileListQuerySelections.__root)
      .build()

  /**
   * profile is null when no profile matches id or the field resolves to null, so check it before
   * reading the fragment.
   */
  data class Data(
    val profile: Profile?,
  ) : Query.Data

  /**
   * myProfileList is not a nested JSON key. It is decoded from the same profile object that
   * supplies __typename.
   */
  data class Profile(
    val __typename: String,
    val myProfileList: MyProfileList,
  )

  companion object {
    const val OPERATION_ID: String = "eda5c155e3114e9ac075b16375dd92c87e977753b567025fac8cb3745c197c37"

    /**
     * The operation is followed by both fragment definitions. ...MyProfileList needs
     * MyProfileList, which spreads MyPresentable, so each must be present. asset is requested four
     * times with different collection arguments, and the aliases (logo, asset_vertical,
     * asset_horizontal, asset_tv_horizontal) keep the four results under separate keys.
     */
    val OPERATION_DOCUMENT: String =
        "query ProfileList(\$id: ID!) { profile(id: \$id) { __typename ...MyProfileList } }  fragment MyPresentable on PresentableInterface { __typename title abstract logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_tv_horizontal: asset(collection: SMARTTV_THUMB_HORIZONTAL) content_visibility ... on Show { id content_type series_id } ... on Series { id } ... on Season { id series { __typename id } } }  fragment MyProfileList on Profile { __typename id liked_series { __typename ...MyPresentable } liked_shows { __typename ...MyPresentable } preferred_shows { __typename ...MyPresentable } preferred_series { __typename ...MyPresentable } }"

    const val OPERATION_NAME: String = "ProfileList"
  }
}
