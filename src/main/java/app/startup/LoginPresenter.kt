/*
 * Holds the login presenter's dependencies and two flags. LoginResultHandler reads both flags
 * together before logging the registration-complete event.
 */
package app.startup

import app.consultation2.UserSelectFragment
import app.keymanager.KeyTypeManager
import app.di.AppContainer
import app.repository.ApiRepository
import app.repository.EncryptedConfigRepository

class LoginPresenter(
    view: UserSelectFragment,
    val apiRepository: ApiRepository,
    val encryptedConfigRepository: EncryptedConfigRepository,
    val appContainer: AppContainer,
) : KeyTypeManager<UserSelectFragment>(view) {

    var trackingEnabled = false
    var registrationFlag: Boolean = false

}
