package app.repository

import io.karte.android.KarteApp

/**
 * The member as KARTE knows them: the user name, and on logout a new visitor.
 */
class ConsultationQuestionsData {

    fun setUserName(userName: String) {
        KarteApp.identify(mapOf("user_name" to userName))
    }

    fun clear() {
        KarteApp.renewVisitorId()
    }
}
