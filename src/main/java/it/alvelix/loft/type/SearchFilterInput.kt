/*
 * Requires query; category and type stay Optional.Absent, and so unsent, unless given.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.Optional

data class SearchFilterInput(
  val query: String,
  val category: Optional<String?> = Optional.Absent,
  val type: Optional<ContentVisibilityEnum?> = Optional.Absent,
)
