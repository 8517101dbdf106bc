/*
 * Maps hyphenated JSON keys onto properties through Moshi; both versions are integers and
 * maintenance info may be null.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json

data class SystemInfo(
    @Json(name = "system-version-android")
    val version: Int,
    @Json(name = "user-policy-version")
    val userPolicyVersion: Int,
    @Json(name = "maintenance-info")
    val maintenanceInfo: MaintenanceInfo?,
)
