/*
 * Holds the fields of a short category as an Apollo fragment result.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment

data class MyShortCategory(
  val __typename: String,
  val id: String,
  val title: String?,
  val color: String?,
  val category_poster: String?,
) : Fragment.Data
