/*
 * Implements several unrelated callback interfaces in one class, and the integer mode picks the
 * behaviour where an interface method has more than one outcome. A completed token Task hands a
 * non-empty token to PushTokenRegistrar through SFMCSdk.requestSdk. The SDK-ready callback passes
 * a fresh instance with mode 27 to the SDK, while the push-module callback turns push off. The
 * window-inset and action callbacks switch on mode, and so does the Task continuation, which
 * returns a fixed code.
 */
package app.callbacks

import android.text.TextUtils
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.actions.ActionArg
import app.actions.ActionListener
import app.actions.ActionTarget
import app.listeners.ValueListener
import app.push.PushTokenRegistrar
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class MultiCallback(val mode:Int) :
    OnCompleteListener<String>,
    Continuation<Any?, Any?>,
    ValueListener,
    OnApplyWindowInsetsListener,
    ActionListener,
    SFMCSdkReadyListener,
    PushModuleReadyListener
{
    override fun onComplete(task: Task<String>) {
        // The token is passed on only when the task succeeded with a non-empty string.
        if (task.isSuccessful && !TextUtils.isEmpty(task.result)) {
            val token = task.result as String
            SFMCSdk.requestSdk(PushTokenRegistrar(token, 2))
        }

    }

    // The task is ignored; mode 14 yields 403 and every other mode yields -1.
    override fun then(task: Task<Any?>): Any? {
        return when(mode) {
            14 -> 403
            else -> -1
        }
    }

    override fun applyAction(
        target: ActionTarget,
        arg: ActionArg,
    ) {
        // Modes 19 to 22 map to start, end, cancel and pause; any other mode resumes, including
        // modes meant for the other interfaces.
        when(mode) {
            19 -> target.onStart(arg)
            20 -> target.onEnd(arg)
            21 -> target.onCancel(arg)
            22 -> target.onPause()
            else -> target.onResume()
        }
    }

    override fun onApplyWindowInsets(
        targetView: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Mode 17 pads by all system bars and other modes by the status bar only; with a 24 px
        // status bar and a 48 px navigation bar, bottom padding is 48 in mode 17 and 0 otherwise.
        // The insets are returned unconsumed in both cases.
        when(mode) {
            17 -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                targetView.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }

            else -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                targetView.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
        }
    }

    // Once the SDK is ready, waits for the push module and disables push there
    override fun ready(
        sdk: SFMCSdk,
    ) {
        // A new instance is created with mode 27, so this instance's own mode is not passed on.
        sdk.mp(MultiCallback(27))
    }

    override fun ready(
        pushModule: PushModuleInterface,
    ) {
        // Push is disabled whatever the mode of the instance.
        pushModule.pushMessageManager.disablePush()
    }
}
