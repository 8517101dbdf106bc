/*
 * Routes View clicks to one of several actions chosen by the integer kind, and casts target to the
 * type that branch needs. The branches clear a text field, hand off to an end-icon handler, toggle
 * password visibility, close screens with or without a result, log an abandonment event to two
 * analytics services before closing, or reload a WebView. Any kind not listed treats target as a
 * (View?) -> Unit and passes it the clicked view. A target of the wrong type for its kind throws
 * ClassCastException on click.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.appsflyer.AppsFlyerLib
import jp.co.tormedor.polaapp.activities.ConsultationActivity
import jp.co.tormedor.polaapp.activities.LoginActivity
import jp.co.tormedor.polaapp.activities.WebActivity

class ClickDispatcher(val kind:Int, val target:Any?): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                with(target as ClearTextEndIconDelegate) {
                    // With no editText, nothing is cleared and refreshState is not called.
                    this.editText?.let {
                        it.text?.clear()
                        this.refreshState()
                    }
                }
            }
            1 -> {
                (target as EndIconDelegate).handleClick()
            }
            2 -> {
                with(target as PasswordToggleEndIconDelegate) {
                    passwordField?.let { editText ->
                        val cursorPosition = editText.selectionEnd
                        // A PasswordTransformationMethod means the text is hidden, so removing it
                        // shows the text; any other state, including null, hides it.
                        if (passwordField?.transformationMethod is PasswordTransformationMethod) {
                            editText.transformationMethod = null
                        } else {
                            editText.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        if (cursorPosition >= 0) {
                            editText.setSelection(cursorPosition)
                        }
                        this.refreshState()
                    }
                }
            }
            3 -> {
                with(target as com.google.android.material.datepicker.m){
                    this.g()
                }
                throw NullPointerException()
            }
            4 -> {
                with(target as ConsultationActivity) {
                    consultationFragment?.let {
                        // Type 10 returns RESULT_OK with an empty Intent before finishing; other
                        // types, or no fragment at all, finish without setting a result.
                        if (it.consultationType == 10) {
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        } else {
                            finish()
                        }
                    } ?: run {
                        finish()
                    }
                }
            }
            5 -> {
                with(target as LoginActivity) {
                    AppsFlyerLib.getInstance().logEvent(
                        applicationContext,
                        "abandonment_userselect",
                        mutableMapOf()
                    )
                    // The same event name goes to both analytics calls, and this second call sends
                    // no parameters.
                    app.analytics.AnalyticsLogger.logEvent(this, "abandonment_userselect", null)
                    finish()
                }
            }
            6 -> {
                with(target as WebActivity) {
                    binding.webView.reload()
                }
            }
            else -> {
                // An unchecked cast to a function; the clicked view, possibly null, is forwarded
                // unchanged.
                val callback = target as (View?) -> Unit
                callback.invoke(view)
            }
        }
    }
}
