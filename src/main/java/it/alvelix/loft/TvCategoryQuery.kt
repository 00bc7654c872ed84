/*
 * Defines an Apollo Kotlin GraphQL query that fetches one category by id, with its carousel, shows
 * and series filled in through nested fragments. The client sends the id, name and document text,
 * writes the id variable through the variables adapter, and reads the reply into Data through the
 * response adapter. Category is nullable, so a missing category yields a null rather than an
 * error.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.TvCategoryQuery_ResponseAdapter
import it.alvelix.loft.adapter.TvCategoryQuery_VariablesAdapter
import it.alvelix.loft.fragment.MyTvCategory
import it.alvelix.loft.selections.TvCategoryQuerySelections

/**
 * The id fills $id, which the document declares as ID!, so a value is always required.
 */
data class TvCategoryQuery(
  val id: String
) : Query<TvCategoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TvCategoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated adapter so the response's data object is parsed into Data.
   */
  override fun adapter(): Adapter<Data> = TvCategoryQuery_ResponseAdapter.Data.obj()

  /**
   * Binds the compiled selection tree to the schema's Query type so response fields can be read
   * against it.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = it.alvelix.loft.type.Query.type)
    .selections(TvCategoryQuerySelections.__root)
    .build()

  data class Data(
    val category: Category?
  ) : Query.Data

  /**
   * myTvCategory carries the fragment's fields, read from the same JSON object as __typename.
   */
  data class Category(
    val __typename: String,
    val myTvCategory: MyTvCategory
  )

  companion object {
    const val OPERATION_ID: String =
        "be388d277721469feb81ed63c035c2883616b4a5c340217224241f3591d17a91"

    const val OPERATION_NAME: String = "TvCategory"

    /**
     * ${'$'} yields a literal dollar sign inside the Kotlin string template. The MyTvCarousel and
     * MyTvPresentable fragments must be included because MyTvCategory spreads them, and a GraphQL
     * document that uses an undefined fragment fails validation.
     */
    val OPERATION_DOCUMENT: String = "query TvCategory(${'$'}id: ID!) { category(id: ${'$'}id) { __typename ...MyTvCategory } }  fragment MyTvPresentable on PresentableInterface { __typename title logo: asset(collection: LOGO) asset_large: asset(collection: SMARTTV_POSTER_HORIZONTAL) asset_large_category: asset(collection: SMARTTV_CATEGORY_POSTER) asset_horizontal: asset(collection: SMARTTV_THUMB_HORIZONTAL) content_visibility abstract categories { __typename title color } ... on Show { id liked_percentage content_type series_id } ... on Series { id liked_percentage } ... on Season { id series { __typename id } } }  fragment MyTvCarousel on Carousel { __typename id type title carousables { __typename ...MyTvPresentable } }  fragment MyTvCategory on Category { __typename id title color carousel { __typename ...MyTvCarousel } shows { __typename ...MyTvPresentable } series { __typename ...MyTvPresentable } }"
  }
}
