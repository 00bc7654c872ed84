/*
 * Holds a registration id that stays Optional.Absent unless a value is supplied.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.Optional

data class AddUserDeviceInput(
  val registration_id: Optional<String?> = Optional.Absent
)
