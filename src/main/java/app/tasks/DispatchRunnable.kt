/*
 * Runs one of many small deferred actions, picked by an integer type code, against a single stored
 * target object. Each branch casts target to the class it expects and then calls into that object.
 * Instances are built from a code and a target, or from a Function0, which selects code 18. The
 * branches share no state; all state lives in the targets, and several branches guard it with the
 * target's own lock. A code that does not match its target fails with ClassCastException at the
 * cast. Codes with no branch, such as 10, 19 or anything above 26, fall through to the else
 * branch, which treats target as a View.
 */
package app.tasks

import app.animation.ViewAnimations
import app.callbacks.ActionFunction
import app.callbacks.ClearTextIconAnimator
import app.callbacks.EndIconDelegate
import app.fonts.FontUtils
import app.consultation2.StartFragment
import app.consultation2.WebContentFragment
import app.graphics.TypefaceHelper
import app.prefs.PrefsQueue
import app.reflect.EmojiCompatReflection
import app.results.ResultTask
import app.work.PendingWork
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.BackHandlingActivity
import androidx.activity.ReportFullyDrawnExecutor
import androidx.activity.Reporter
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.FontRequestMetadataLoader
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.FragmentHost
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Lifecycle

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.utils.Utils
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.BindRequest

import io.karte.android.KarteLog
import io.karte.android.core.logger.LogLevel

import java.io.ByteArrayInputStream

import jp.co.tormedor.polaapp.activities.PolaContentsActivity

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * type chooses the branch in run() and target is cast only inside that branch, so a caller must
 * pair each code with the class that branch expects.
 */
class DispatchRunnable(val type: Int, val target: Any) : Runnable {

    /**
     * Wraps a plain lambda under code 18, whose branch invokes it and discards whatever it
     * returns.
     */
    constructor(action: Function0<*>) : this(18, action)

    /**
     * Exactly one branch runs per call and each returns straight after its work, so there is no
     * fall-through between codes.
     */
    override fun run() {
        when (type) {
            1 -> {
                val action = target as ClearTextIconAnimator
                action.animateIcon(true)
                return
            }
            2 -> {
                val delegate = target as EndIconDelegate
                // The popup state is read once and copied into both the icon's checked state and
                // dropdownShowing, so the two always agree for this run; for example, an open
                // popup makes both true.
                val currentState = delegate.autoCompleteView.isPopupShowing
                delegate.setEndIconChecked(currentState)
                delegate.dropdownShowing = currentState
                return
            }
            3 -> {
                val view = target as TextInputLayout
                // The !! throws NullPointerException when the layout has no edit text attached,
                // rather than skipping the layout request.
                view.editText!!.requestLayout()
                return
            }
            4 -> {
                val activity = target as FragmentHost
                activity.invalidateMenu()
                return
            }
            5 -> {
                val task = target as ReportFullyDrawnExecutor
                // Reading the runnable into a local first means the null check and the call both
                // act on the same reference.
                val action = task.currentRunnable
                if (action != null) {
                    action.run()
                    // currentRunnable is cleared only after run() returns normally, so a second
                    // run does nothing. If the action throws, it stays set.
                    task.currentRunnable = null
                }
                return
            }
            6 -> {
                val activity = target as BackHandlingActivity
                // Each catch swallows its exception only when the message equals the given text
                // exactly; any other message, including a null one, is thrown again.
                try {
                    // Calls the superclass onBackPressed
                    BackHandlingActivity.callSuperOnBackPressed(activity)
                    return
                } catch (ex: IllegalStateException) {
                    if (ex.message == "Can not perform this action after onSaveInstanceState") {
                        return
                    }
                    throw ex
                } catch (ex: NullPointerException) {
                    if (ex.message == "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        return
                    }
                    throw ex
                }
            }
            7 -> {
                val reporter = target as Reporter
                Reporter.report(reporter)
                return
            }
            8 -> {
                val preloader = target as FontRequestMetadataLoader
                synchronized(preloader.lock) {
                    // With no callback, nothing is fetched at all.
                    if (preloader.callback == null) {
                        return
                    }
                }
                // Everything from the font fetch to the onLoaded call sits in one try, so any
                // Throwable, including the RuntimeExceptions thrown below, ends in onFailed.
                try {
                    val fontInfo = preloader.retrieveFontInfo()
                    val statusCode = fontInfo.resultCode
                    if (statusCode == 2) {
                        synchronized(preloader.lock) {
                        }
                    }
                    // Any result code other than 0 counts as failure; a code of 1, for example,
                    // produces the message "fetchFonts result is not OK. (1)".
                    if (statusCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
                    }
                    // Each begun trace section is ended again, also when loading fails
                    val metadataRepo = try {
                        EmojiCompatReflection.traceMethod
                        // The outer section spans the whole typeface and metadata build, while the
                        // inner sections cover typeface creation and metadata creation separately.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        TraceCompat.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceHelper.impl.createFromFontInfo(preloader.context, arrayOf<FontsContractCompat.FontInfo>(fontInfo), 0)
                        } finally {
                            Trace.endSection()
                        }
                        // The font file named by fontInfo.uri is memory-mapped; if either the
                        // buffer or the typeface is null, the thrown "Unable to open file."
                        // reaches the catch and then onFailed.
                        val byteBuffer = TypefaceCompatUtil.mmap(preloader.context, null, fontInfo.uri)
                        if (byteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            // The repository joins the created typeface with the metadata parsed
                            // from the same mapped buffer.
                            MetadataRepo(typeface, FontUtils.readMetadata(byteBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, so one cleared during loading gets no call.
                    synchronized(preloader.lock) {
                        preloader.callback?.onLoaded(metadataRepo)
                    }
                    // cleanUp() runs on the success path and again in the catch, so it is reached
                    // whether loading works or fails.
                    preloader.cleanUp()
                } catch (t: Throwable) {
                    synchronized(preloader.lock) {
                        preloader.callback?.onFailed(t)
                    }
                    preloader.cleanUp()
                }
                return
            }
            9 -> {
                val owner = target as ProcessLifecycleOwner
                // The counters are read once into locals, and both lifecycle checks work from
                // these values.
                val resumedCounter = owner.resumedCounter
                val registry = owner.registry
                // ON_PAUSE is sent only when no activity is resumed. With resumed 0 and started 0,
                // both pause and stop are sent and both flags end true; with resumed 0 and started
                // 1, only pause is sent.
                if (resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // pauseSent is set by the pause step above, and ON_STOP needs it. The stop event
                // therefore waits for startedCounter to reach 0 after a pause was sent.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
                return
            }
            11 -> {
                val helper = target as com.google.android.material.timepicker.e_2
                helper.i()
                return
            }
            12 -> {
                val holder = target as PrefsQueue
                // The queue is locked while it is joined, so entries cannot change during the
                // write. Each entry is followed by the separator, including the last: entries a
                // and b with separator ";" give "a;b;". An empty queue stores an empty string.
                synchronized(holder.queue) {
                    val buffer = StringBuilder()
                    for (entry in holder.queue) {
                        buffer.append(entry)
                        buffer.append(holder.separator)
                    }
                    // commit() writes synchronously on the calling thread and replaces the whole
                    // stored value under queueKey.
                    holder.preferences.edit().putString(holder.queueKey, buffer.toString()).commit()
                }
                return
            }
            13 -> {
                val request = target as BindRequest
                val intentAction = request.intent.action
                Log.w("FirebaseMessaging", "Service took too long to process intent: $intentAction finishing.")
                // trySetResult leaves an already completed task unchanged, so this timeout path
                // and a normal completion do not collide.
                request.taskCompletionSource.trySetResult(null)
                return
            }
            14 -> {
                val activity = target as PolaContentsActivity
                // INVISIBLE hides the bar but keeps its layout space, unlike GONE.
                activity.binding.appBar.progressBar.visibility = View.INVISIBLE
                return
            }
            15 -> {
                val manager = target as io.karte.android.inappmessaging.internal.MessagingSwitch
                manager.turn(false)
                return
            }
            16 -> {
                val view = target as io.karte.android.inappmessaging.internal.view.IAMWindowView
                // attaching is set before addToWindow() is called, so a second posting during
                // attachment does not attach again. On failure it is reset so a later run can retry.
                if (!view.isAttachedToWindow() && !view.attaching) {
                    // On failure the flag is reset, and removeView tries to undo a partial attach;
                    // an error from that removal is only logged.
                    try {
                        view.attaching = true
                        view.addToWindow()
                    } catch (e: Exception) {
                        val errMsg = "Failed to attach window: ${e.message}"
                        val level = LogLevel.WARN
                        KarteLog.log(level, "Karte.IAMView", errMsg, e)
                        view.attaching = false
                        try {
                            view.windowManager.removeView(view)
                        } catch (e2: Exception) {
                            val msg = "Failed to detach from window: ${e2.message}"
                            KarteLog.log(level, "Karte.IAMView", msg, e2)
                        }
                    }
                }
                return
            }
            17 -> {
                val dispatcher = target as io.karte.android.tracking.queue.Dispatcher
                dispatcher.dispatch()
                return
            }
            18 -> {
                val action = target as Function0<*>
                // The return value of the lambda is ignored.
                action.invoke()
                return
            }
            20 -> {
                val stream = target as ByteArrayInputStream
                Utils.closeQuietly(stream)
                return
            }
            21 -> {
                val holder = target as com.airbnb.lottie.LottieDrawableInternals
                val lock = holder.setProgressDrawLock
                // With no composition layer nothing happens and the lock is never touched.
                val layer: CompositionLayer? = holder.compositionLayer
                if (layer != null) {
                    try {
                        // The lock is held while the progress is read and passed on.
                        lock.acquire()
                        // The progress comes from the animator's absolute animated value and is
                        // pushed into the layer while the lock is held.
                        val progress = holder.animator.animatedValueAbsolute
                        layer.setProgress(progress)
                    } catch (e: InterruptedException) {
                    } finally {
                        lock.release()
                    }
                }
                return
            }
            22 -> {
                val task = target as ResultTask
                // A null result means no outcome is available yet, so no listener is called.
                val result = task.result
                if (result != null) {
                    // A non-null value goes to the success listeners; otherwise the result's
                    // exception goes to the failure listeners, so a result with a null value is
                    // handled as a failure.
                    val value = result.value
                    if (value != null) {
                        synchronized(task) {
                            // The listeners are copied before the loop, so a listener that adds or
                            // removes listeners does not disturb it; the lock on task stays held
                            // throughout the callbacks.
                            for (listener in ArrayList(task.successListeners)) {
                                (listener as LottieListener<Any?>).onResult(value)
                            }
                        }
                    } else {
                        val exception = result.exception
                        synchronized(task) {
                            val listeners = ArrayList(task.failureListeners)
                            // When no failure listener exists, the error is logged as a warning
                            // rather than dropped silently.
                            if (listeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", exception)
                            } else {
                                for (listener in listeners) {
                                    (listener as LottieListener<Any?>).onResult(exception)
                                }
                            }
                        }
                    }
                }
                return
            }
            23 -> {
                val view = target as AppCompatTextView
                ViewAnimations.animateIn(view)
                return
            }
            24 -> {
                val screen = target as StartFragment
                val presenter = screen.presenter
                // ready is set before anything else. The logo is hidden when nothing is pending,
                // or when the pending action returns true; it stays visible only if the action
                // returns false. The cast throws if the action returns a non-Boolean.
                presenter.ready = true
                if (presenter.pending) {
                    val action = presenter.pendingAction
                    val result = action.invoke() as Boolean
                    if (result) {
                        val binding = screen.binding!!
                        binding.gifLogoView.visibility = View.GONE
                        return
                    }
                } else {
                    val binding = screen.binding!!
                    binding.gifLogoView.visibility = View.GONE
                    return
                }
                return
            }
            25 -> {
                val screen = target as WebContentFragment
                val binding = screen.binding
                // Refresh is enabled even when there is no web view to load.
                binding.refreshLayout.setEnabled(true)
                val webView = screen.binding.webView
                if (webView != null) {
                    val content = screen.getWebContent()
                    val presenter = screen.presenter
                    val polaId = presenter.encryptedConfigRepository.polaId
                    val contentType = content.type
                    val link = content.uri
                    // For content type 4 the URI is loaded unchanged. Other types gain a
                    // members_id parameter when it is missing: a link with query x=1 becomes
                    // x=1&members_id=<polaId>, while an existing members_id is kept as it is.
                    val url = if (contentType == 4) {
                        link.toString()
                    } else {
                        val param = link.getQueryParameter("members_id")
                        if (param == null) {
                            val builder = link.buildUpon()
                            builder.appendQueryParameter("members_id", polaId)
                            val newLink = builder.build()
                            newLink.toString()
                        } else {
                            link.toString()
                        }
                    }
                    webView.loadUrl(url)
                    return
                }
                return
            }
            26 -> {
                val work = target as PendingWork
                // The work is not run here; it is wrapped under code 17 and posted to its own
                // executor, so it runs later on that executor.
                val action = ActionFunction(17, work)
                work.executor.post(action)
                return
            }
            else -> {
                // Every unlisted code lands here, for example 10 or 19. It asks the input method
                // manager to show the soft keyboard for the target view with SHOW_IMPLICIT, an
                // implicit rather than forced request.
                val view = target as View
                val imm = view.context.getSystemService(InputMethodManager::class.java)
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                return
            }
        }
    }
}
