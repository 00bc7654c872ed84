package it.alvelix.loft.type

import com.apollographql.apollo3.api.Optional

/**
 * Login Mutation Input Type.
 */
data class LoginInput(
  val device_name: String,
  val grant_type: AuthGrantTypeEnum,
  val client_id: Optional<Int?> = Optional.Absent,
  val client_secret: Optional<String?> = Optional.Absent,
  val provider: Optional<AuthProviderEnum?> = Optional.Absent,
  val access_token: Optional<String?> = Optional.Absent,
  val refresh_token: Optional<String?> = Optional.Absent,
  val username: Optional<String?> = Optional.Absent,
  val password: Optional<String?> = Optional.Absent,
  val scopes: Optional<List<String?>?> = Optional.Absent
)
