/*
 * Collects the fixed key and value strings used in event records, grouped under KEY and Value
 * banners.
 */
package jp.co.tormedor.polaapp.models

object TreasureDataConstants {
    /////////////////////////// KEY ///////////////////////////
    const val TREASURE_DATA_EVENT_KEY_EVENT = "event"
    const val TREASURE_DATA_EVENT_KEY_MEMBERS_ID = "members_id"
    const val TREASURE_DATA_EVENT_KEY_CUSTOMER_CD = "customer_cd"
    /////////////////////////// Value ///////////////////////////
    const val TREASURE_DATA_EVENT_VALUE_LOGIN = "login"
    /**
     * Each is a compile-time constant, so it is inlined where used.
     */
    const val TREASURE_DATA_EVENT_VALUE_LOGOUT = "logout"
    const val TREASURE_DATA_EVENT_VALUE_SERVER_UPLOAD_TIME = "server_upload_time"
}
