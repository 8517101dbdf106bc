/*
 * Holds a maintenance title and body read from JSON.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json

data class MaintenanceInfo(
    @Json(name = "title")
    val title: String,
    @Json(name = "body")
    val body: String
)
