/*
 * Input whose public_code defaults to Optional.Absent, so it can be left unset.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.Optional

data class VerifyAuthCodeInput(val public_code: Optional<String?> = Optional.Absent)
