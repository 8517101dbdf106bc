/*
 * Moshi maps the customer_cd, customer_sei and customer_mei keys onto three non-null string
 * properties.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json

data class UserInfo(
    @Json(name = "customer_cd")
    val customerCode: String,
    @Json(name = "customer_sei")
    val customerSei: String,
    @Json(name = "customer_mei")
    val customerMei: String,
)
