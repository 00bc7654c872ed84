/*
 * Describes the GraphQL query that fetches one category by its ID, so the Apollo runtime can send
 * it and parse the reply. The runtime reads the operation text, name and id from the companion
 * constants. It writes the id variable through serializeVariables and turns the JSON response into
 * Data with the adapter from adapter(). rootField() gives the selection tree rooted at the
 * schema's Query type, which matches the shape of that same response. As a data class, two
 * instances with the same id compare equal.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.adapter.CategoryQuery_ResponseAdapter
import it.alvelix.loft.adapter.CategoryQuery_VariablesAdapter
import it.alvelix.loft.fragment.MyCategory
import it.alvelix.loft.selections.CategoryQuerySelections

/**
 * id is the single variable and fills the non-null $id argument of the query text.
 */
data class CategoryQuery(
  val id: String
) : Query<CategoryQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which writes this instance's id into the JSON variables
    // object that goes with the request.
    CategoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so it opens and closes the surrounding JSON object around the
   * Data fields it reads or writes.
   */
  public override fun adapter(): Adapter<Data> = CategoryQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
				name = "data",
				type = it.alvelix.loft.type.Query.type
			)
			.selections(selections = CategoryQuerySelections.__root)
			.build()
  }

  /**
   * category is null whenever the response holds null for that field, so callers must check it
   * before using the fragment data.
   */
  public data class Data(
    public val category: Category?
  ) : Query.Data

  /**
   * __typename and the MyCategory fields are read from the same JSON object, so a non-null
   * Category always carries its myCategory.
   */
  public data class Category(
    public val __typename: String,
    public val myCategory: MyCategory
  )

  public companion object {
    public const val OPERATION_ID: String =
        "aba428b5b27ffc41ed4b84fb7bc5669cee81719afc884ef0faac7f9e19cc6e2e"

    public const val OPERATION_NAME: String = "Category"

    /**
     * ${'$'} yields a literal dollar sign inside the Kotlin string, so the sent text reads $id. A
     * GraphQL document must define every fragment it spreads, so this text carries MyCategory plus
     * MyCarouselPlayable, MyPresentablePlayable and MyPresentable, which MyCategory reaches
     * directly or through MyCarouselPlayable.
     */
    public val OPERATION_DOCUMENT: String =
        "query Category(${'$'}id: ID!) { category(id: ${'$'}id) { __typename ...MyCategory } }  fragment MyPresentablePlayable on PresentableInterface { __typename title logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_horizontal_tv: asset(collection: SMARTTV_THUMB_HORIZONTAL) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) asset_hero_horizontal: asset(collection: MOBILE_POSTER_TABLET) asset_hero_vertical: asset(collection: MOBILE_POSTER_SMARTPHONE) asset_category_horizontal: asset(collection: MOBILE_CATEGORY_POSTER_TABLET) asset_category_vertical: asset(collection: MOBILE_CATEGORY_POSTER_SMARTPHONE) abstract description categories { __typename title color } trailer { __typename id content_availability_error } ... on Show { id content_availability_error liked_percentage content_type series_id season { __typename series { __typename logo: asset(collection: LOGO) asset_poster_tv: asset(collection: SMARTTV_POSTER_HORIZONTAL) } } } ... on Series { id liked_percentage suggested_episode { __typename id content_availability_error } } }  fragment MyCarouselPlayable on Carousel { __typename id type title carousables { __typename ...MyPresentablePlayable } }  fragment MyPresentable on PresentableInterface { __typename title abstract logo: asset(collection: LOGO) asset_vertical: asset(collection: MOBILE_THUMB_VERTICAL) asset_horizontal: asset(collection: MOBILE_THUMB_HORIZONTAL) asset_tv_horizontal: asset(collection: SMARTTV_THUMB_HORIZONTAL) content_visibility ... on Show { id content_type series_id } ... on Series { id } ... on Season { id series { __typename id } } }  fragment MyCategory on Category { __typename id title color carousel { __typename ...MyCarouselPlayable } shows { __typename ...MyPresentable } series { __typename ...MyPresentable } }"
  }
}
