/*
 * Registers the member with the Marketing Cloud push module and passes a new Firebase token on to
 * PushTokenListener. The SDK-ready callback hands a fresh instance to mp. The push-module callback
 * sets the stored pin code as the contact key, commits it and enables push. onComplete ignores
 * failed tasks and empty tokens.
 */
package app.startup

import android.text.TextUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class PushRegistrationListener(
    val presenter: MainPresenter
) : SFMCSdkReadyListener, OnCompleteListener<String>, PushModuleReadyListener {
    override fun ready(sfmcSdk: SFMCSdk) {
        sfmcSdk.mp(PushRegistrationListener(presenter))
    }

    override fun ready(pushModuleInterface: PushModuleInterface) {
        pushModuleInterface.getRegistrationManager().edit()
            .setContactKey(presenter.encryptedConfigRepository.getPinCode())
            .commit()
        pushModuleInterface.getPushMessageManager().enablePush()
    }

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            if (!TextUtils.isEmpty(task.result)) {
                val token = task.result
                SFMCSdk.requestSdk(PushTokenListener(token, presenter))
            }
        }
    }
}
