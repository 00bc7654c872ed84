/*
 * Describes a GraphQL query that loads one profile by its id, and tells the Apollo runtime how to
 * send it and read the reply. The runtime calls serializeVariables to write the id as the $id
 * variable, sends the document together with the id and name, then decodes the JSON reply through
 * adapter() into Data. rootField gives the same selections as a tree that starts at the schema's
 * Query type. The nested Data and Profile classes match the reply's shape, and the fragment's own
 * fields live in the separate MyProfile class.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.ProfileQuery_ResponseAdapter
import it.alvelix.loft.adapter.ProfileQuery_VariablesAdapter
import it.alvelix.loft.fragment.MyProfile
import it.alvelix.loft.selections.ProfileQuerySelections

/**
 * id is the only variable, and the document declares it as ID!, so it is always sent.
 */
data class ProfileQuery(
  val id: String
) : Query<ProfileQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the enclosing JSON object around the fields.
   */
  override fun adapter(): Adapter<Data> = ProfileQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Query.type
  ).selections(ProfileQuerySelections.__root).build()

  /**
   * profile is nullable because the document's profile field can come back null, for example when
   * no profile matches the id.
   */
  data class Data(
    val profile: Profile?
  ) : Query.Data

  /**
   * The MyProfile fragment is spread on Profile with no type condition, so myProfile is never null
   * whenever a Profile is present.
   */
  data class Profile(
    val __typename: String,
    val myProfile: MyProfile
  )

  companion object {
    const val OPERATION_ID: String =
        "ce1bc2df8974b19f0fefa67091e8a63d105ddacf599f23e40bce155b356daa00"

    /**
     * The text carries the query plus every fragment it reaches: MyProfile uses MyWatch, and
     * MyWatch uses MyPresentablePlayable. watchings asks only for EPISODE and SINGLECONTENT items
     * and passes include_completed false.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Profile(\$id: ID!) { profile(id: \$id) { __typename ...MyProfile } }  fragment MyPresentablePlayable on PresentableInterface { __typename title logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_horizontal_tv: asset(collection: SMARTTV_THUMB_HORIZONTAL) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) asset_hero_horizontal: asset(collection: MOBILE_POSTER_TABLET) asset_hero_vertical: asset(collection: MOBILE_POSTER_SMARTPHONE) asset_category_horizontal: asset(collection: MOBILE_CATEGORY_POSTER_TABLET) asset_category_vertical: asset(collection: MOBILE_CATEGORY_POSTER_SMARTPHONE) abstract description categories { __typename title color } trailer { __typename id content_availability_error } ... on Show { id content_availability_error liked_percentage content_type series_id season { __typename series { __typename logo: asset(collection: LOGO) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) } } } ... on Series { id liked_percentage suggested_episode { __typename id content_availability_error } } }  fragment MyWatch on Watching { __typename percentage seconds show { __typename ...MyPresentablePlayable } }  fragment MyProfile on Profile { __typename id name avatar user { __typename subscription_expires_at is_subscribed } liked_series { __typename id } liked_shows { __typename id } preferred_series { __typename id } preferred_shows { __typename id } watchings(content_type: [EPISODE,SINGLECONTENT], include_completed: false) { __typename ...MyWatch } }"

    const val OPERATION_NAME: String = "Profile"
  }
}
