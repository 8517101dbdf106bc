/*
 * Holds the state and nonce strings, converted by KotshiAuthSecurityCodeInfoJsonAdapter.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json

data class AuthSecurityCodeInfo(
  @Json(name = "state")
  val state: String,
  @Json(name = "nonce")
  val nonce: String
)
