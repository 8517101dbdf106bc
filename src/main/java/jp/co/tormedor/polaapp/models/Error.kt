/*
 * Error payload mapping the JSON keys code and message to errorCode and errorMessage.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json

data class Error (
  @Json(name = "code")
  val errorCode: String,
  @Json(name = "message")
  val errorMessage: String
)
