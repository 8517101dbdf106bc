/*
 * KARTE event names and event field keys. The push_open, logout and history_id strings equal the
 * matching AnalyticsConstants values.
 */
package jp.co.tormedor.polaapp.models

object KarteConstants {
  const val KARTE_EVENT_PUSH_OPEN = "push_open"
  const val KARTE_EVENT_LOGOUT = "logout"

  const val KARTE_EVENT_KEY_NAME = "name"
  const val KARTE_EVENT_KEY_USER_ID = "user_id"
  const val KARTE_EVENT_KEY_HISTORY_ID = "history_id"
}
