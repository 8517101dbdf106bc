/*
 * Applies a token to the SFMC SDK in two stages. The SDK-ready callback builds a second registrar
 * with a concrete mode and hands it to sfmcsdk.mp. The push-module callback then either stores the
 * token as the push token or commits it as the contact key.
 */
package app.push

import android.text.TextUtils
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class PushTokenRegistrar(
    private val token: String?,
    private val mode: Int
) : SFMCSdkReadyListener, PushModuleReadyListener {

    override fun ready(sfmcsdk: SFMCSdk) {
        when (mode) {
            // Only MODE_UNSPECIFIED leads to the push-token path; any other mode leads to the
            // contact-key path.
            MODE_UNSPECIFIED -> sfmcsdk.mp(
                PushTokenRegistrar(
                    token = token,
                    mode = MODE_PUSH_MODULE,
                )
            )
            else -> sfmcsdk.mp(
                PushTokenRegistrar(
                    token = token,
                    mode = MODE_REGISTRATION_MANAGER,
                )
            )
        }
    }

    override fun ready(pushModuleInterface: PushModuleInterface) {
        // Every mode except MODE_PUSH_MODULE, including MODE_UNSPECIFIED, falls to the contact-key
        // branch.
        when (mode) {
            MODE_PUSH_MODULE -> {
                val mgr = pushModuleInterface.pushMessageManager
                // Assigns only when the token is non-empty and differs from the stored value, so a
                // repeat call with the same token writes nothing.
                if (!TextUtils.equals(mgr.pushToken, token) &&
                    !TextUtils.isEmpty(token)
                ) {
                    mgr.pushToken = token
                }
            }
            else -> {
                // Null or empty tokens leave the registration untouched; other tokens are
                // committed as the contact key.
                if (!TextUtils.isEmpty(token)) {
                    pushModuleInterface.registrationManager.edit()
                        .setContactKey(token)
                        .commit()
                }
            }
        }
    }

    companion object {
        private const val MODE_UNSPECIFIED = 0
        private const val MODE_PUSH_MODULE = 1
        private const val MODE_REGISTRATION_MANAGER = 3
    }
}
