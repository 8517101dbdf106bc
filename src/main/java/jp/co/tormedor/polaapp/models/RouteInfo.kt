/*
 * Maps a JSON route object through Moshi keys; only nextScreenId and loginRequired are non-null,
 * and the rest may be null.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json

data class RouteInfo(
    @Json(name = "prevScreenId")
    val prevScreenId: String?,
    @Json(name = "nextScreenId")
    val nextScreenId: String,
    @Json(name = "loginRequired")
    val loginRequired: Boolean,
    @Json(name = "params")
    val params: String?,
    @Json(name = "error")
    val error: String?
)
