/*
 * Holds a single PIN code string read from "pin_code".
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json

data class PinCodeInfo(
    @Json(name = "pin_code")
    val pinCode: String
)
