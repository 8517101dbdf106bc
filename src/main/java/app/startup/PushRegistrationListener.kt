package app.startup

import android.text.TextUtils
import app.tagmanager.dispatch.ResultCallback
import com.google.android.gms.tasks.Task
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

/**
 * ready(PushModuleInterface) sets the contact key to the stored PIN code and enables push.
 * onComplete forwards a non-empty token to PushTokenListener.
 */
class PushRegistrationListener(
    val presenter: MainPresenter
) : SFMCSdkReadyListener, ResultCallback, PushModuleReadyListener {
    override fun ready(sfmcSdk: SFMCSdk) {
        sfmcSdk.mp(PushRegistrationListener(presenter))
    }

    override fun ready(pushModuleInterface: PushModuleInterface) {
        pushModuleInterface.getRegistrationManager().edit()
            .setContactKey(presenter.encryptedConfigRepository.getPinCode())
            .commit()
        pushModuleInterface.getPushMessageManager().enablePush()
    }

    override fun onComplete(p0: Task<*>) {
        if (p0.n()) {
            // TextUtils.isEmpty treats null and "" alike, so neither one reaches
            // PushTokenListener.
            if (!TextUtils.isEmpty(p0.j() as CharSequence?)) {
                val token = p0.j() as String?
                SFMCSdk.Companion.requestSdk(PushTokenListener(token, presenter))
            }
        }
    }
}
