/*
 * Hands a push token to the Marketing Cloud push module, using the same two ready callbacks as
 * PushRegistrationListener. The token is applied only when it is non-empty and differs from the
 * token the module holds. In that case it is also registered with PushTokenRegistry, and push is
 * enabled.
 */
package app.startup

import android.text.TextUtils
import app.push.PushTokenRegistry
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class PushTokenListener(
    val token: String?,
    val presenter: MainPresenter
) : SFMCSdkReadyListener, PushModuleReadyListener {
    override fun ready(sfmcSdk: SFMCSdk) {
        sfmcSdk.mp(PushTokenListener(token, presenter))
    }

    override fun ready(pushModuleInterface: PushModuleInterface) {
        val existingPushToken: String? = pushModuleInterface.getPushMessageManager().getPushToken()
        // TextUtils.equals treats two nulls as equal. If the held token is "a", a new token "a"
        // changes nothing, while "b" replaces it.
        if (!TextUtils.equals(existingPushToken, token) && !TextUtils.isEmpty(token)) {
            pushModuleInterface.getPushMessageManager().setPushToken(token)
            PushTokenRegistry.register(token!!)
            // Without a login the push token serves as the contact key.
            if (TextUtils.isEmpty(presenter.encryptedConfigRepository.getIdToken())) {
                pushModuleInterface.getRegistrationManager().edit()
                    .setContactKey(token)
                    .commit()
            }

            pushModuleInterface.getPushMessageManager().enablePush()
        }
    }
}
