/*
 * Analytics event and parameter names, each carried as its string value.
 */
package jp.co.tormedor.polaapp.models

enum class AnalyticsConstants(val value: String) {
  EVENT_LOGOUT("logout"),
  EVENT_PUSH_OPEN("push_open"),
  PARAM_HISTORY_ID("history_id"),
}
