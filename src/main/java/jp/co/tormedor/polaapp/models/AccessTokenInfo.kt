/*
 * Token payload whose snake_case JSON keys map to camelCase fields, converted by
 * KotshiAccessTokenInfoJsonAdapter.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json

data class AccessTokenInfo(
  @Json(name = "id_token")
  val idToken: String,
  @Json(name = "token_type")
  val tokenType: String,
  @Json(name = "token_expire")
  val tokenExpire: Long,
  @Json (name = "pola_id")
  val polaId: Long
)
