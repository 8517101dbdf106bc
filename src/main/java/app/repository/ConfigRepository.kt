package app.repository

import android.content.Context
import android.content.SharedPreferences

/**
 * Plain preferences: the agreed terms version (TermsVersion) and the API server's base URL.
 */
class ConfigRepository(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)

    /** The base URL of the API server, such as http://localhost:8080/; none means no service. */
    val apiBaseUrl: String?
        get() = preferences.getString(API_BASE_URL, null)

    companion object {
        const val API_BASE_URL = "ApiBaseUrl"
    }
}
