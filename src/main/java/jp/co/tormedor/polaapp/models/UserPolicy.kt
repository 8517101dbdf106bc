/*
 * Wraps one user-policy JSON string under a Kotlin-legal property name.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json

data class UserPolicy(
    @Json(name = "user-policy")
    val userPolicy: String,
)
