package app.callbacks

import android.text.TextUtils
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.actions.ActionArg
import app.actions.ActionListener
import app.actions.ActionTarget
import app.components.ComponentContainer
import app.components.ComponentFactory
import app.components.ComponentQualifier
import app.dependencies.ComponentSingleton
import app.dependencies.DependencyBundle
import app.dependencies.DependencyType
import app.listeners.ValueListener
import app.push.PushTokenRegistrar
import app.tagmanager.dispatch.ActionCallback
import app.tagmanager.dispatch.ResultCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import jp.co.tormedor.polaapp.activities.MainActivity

/**
 * One class serves many callback interfaces. Each method switches on mode by itself, so a mode
 * number means something different in each method.
 */
class MultiCallback(val mode:Int) :
    GenericCallback,
    ComponentFactory,
    ActionCallback,
    ValueListener,
    OnApplyWindowInsetsListener,
    ActionListener,
    SFMCSdkReadyListener,
    PushModuleReadyListener,
    ResultCallback
{
    override fun onComplete(pIncomingToken: Task<*>) {
        // The token is passed on only when n() holds and j() is a non-empty string.
        if (pIncomingToken.n() && !TextUtils.isEmpty(pIncomingToken.j() as CharSequence?)) {
            val lToken = pIncomingToken.j() as String
            SFMCSdk.requestSdk(PushTokenRegistrar(lToken, 2))
        }

    }

    override fun mapResult(task: Task<*>?): Any? {
        return when(mode) {
            // The task is ignored. Mode 14 yields 403 and every other mode yields -1.
            14 -> 403
            else -> -1
        }
    }

    override fun applyAction(
        target: ActionTarget,
        arg: ActionArg,
    ) {
        // Modes 19 to 22 map to start, end, cancel and pause. Any other mode, including 0,
        // resumes.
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
        when(mode) {
            17 -> {
                // The view's padding is overwritten with the inset values, replacing any layout
                // padding. The insets are returned unconsumed, so child views still receive them.
                val lSystemWindowInsets = windowInsets.a.f(7)
                targetView.setPadding(lSystemWindowInsets.left, lSystemWindowInsets.top, lSystemWindowInsets.right, lSystemWindowInsets.bottom)
                return windowInsets
            }

            else -> {
                val defaultRequestCode = MainActivity.defaultRequestCode
                val lSystemWindowInsets = windowInsets.a.f(1)
                targetView.setPadding(lSystemWindowInsets.left, lSystemWindowInsets.top, lSystemWindowInsets.right, lSystemWindowInsets.bottom)
                return windowInsets
            }
        }
    }

    // Once the SDK is ready, waits for the push module and disables push there
    override fun ready(
        sdk: SFMCSdk,
    ) {
        // The push-module ready callback ignores mode, so the new instance disables push whatever
        // mode it carries.
        sdk.mp(MultiCallback(27))
    }

    override fun ready(
        pushModule: PushModuleInterface,
    ) {
        pushModule.pushMessageManager.disablePush()
    }

    override fun provideComponent(container: ComponentContainer): Any? {
        return when(mode) {
            // Modes 5 to 8 return executors, and 9 to 12 and 24 delegate to registrar factories.
            // Every other mode builds a DependencyBundle.
            5 -> ExecutorsRegistrar.a.get()
            6 -> ExecutorsRegistrar.c.get()
            7 -> ExecutorsRegistrar.b.get()
            8 -> {
                // Reads the registrar's field, which loads the registrar class
                ExecutorsRegistrar.a
                UiExecutor.INSTANCE
            }
            9 -> TransportRegistrar.c(container)
            10 -> TransportRegistrar.b(container)
            11 -> TransportRegistrar.a(container)
            12 -> FirebaseDynamicLinkRegistrar.a(container)
            24 -> FirebaseInstallationsRegistrar.a(container)
            else -> {
                val dependencies = container.setOf(ComponentQualifier.of(DependencyType::class.java))
                // Lazily creates the shared singleton with double-checked locking
                var singleton: ComponentSingleton? = ComponentSingleton.instance
                // The re-read under the lock stops two threads that both saw null from each
                // creating and publishing an instance.
                if (singleton == null) {
                    synchronized(ComponentSingleton::class.java) {
                        singleton = ComponentSingleton.instance
                        if (singleton == null) {
                            singleton = ComponentSingleton(0)
                            ComponentSingleton.instance = singleton
                        }
                    }
                }
                // singleton is non-null here on every path.
                DependencyBundle(dependencies, singleton)
            }
        }
    }
}
