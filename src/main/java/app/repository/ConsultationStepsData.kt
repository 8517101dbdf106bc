package app.repository

import android.content.Context
import android.content.SharedPreferences

/**
 * The customer id under which usage events are recorded (TreasureData's customer_cd); logout
 * clears it.
 */
class ConsultationStepsData(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("treasure_data", Context.MODE_PRIVATE)

    val customerId: String?
        get() = preferences.getString("customer_cd", null)

    fun setCustomerId(customerId: String) {
        preferences.edit().putString("customer_cd", customerId).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
