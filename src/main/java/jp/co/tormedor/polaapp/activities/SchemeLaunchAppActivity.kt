/*
 * Routes auth callback links. A VIEW intent whose URI has scheme exampleapp and host
 * auth.callback.example opens MainActivity with need_logout for path /logout, or passes the whole
 * URI to LoginActivity when the path is empty, and the activity then finishes.
 */
package jp.co.tormedor.polaapp.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import app.databinding.BaseToolbarBinding
import jp.co.tormedor.polaapp.R
import app.logging.AppLogs
import app.ui.listeners.BaseDialogActivity

/**
 * スキームの起動・ログイン・ログアウトをキャッチするアクティビティです。
 */
class SchemeLaunchAppActivity : BaseDialogActivity() {

    private lateinit var binding: BaseToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.aacl_base_toolbar)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        setHomeUpEnabled(true)
        supportActionBar?.setTitle(R.string.app_name)
        val intent = intent
        // finish runs only inside this branch, so an intent whose action is not VIEW leaves this
        // screen open with just its toolbar.
        if ((intent != null) && (Intent.ACTION_VIEW == intent.action)) {
            AppLogs.w(intent.data.toString())
            val data = intent.data
            if (data != null) {
                if (
                    (TextUtils.equals(data.scheme, "exampleapp")) &&
                    (TextUtils.equals(data.host, "auth.callback.example")) &&
                    (TextUtils.equals(data.path, "/logout"))
                ) {
                    val launchIntent = Intent(this, MainActivity::class.java).apply {
                        putExtra("need_logout", true)
                    }
                    startActivity(launchIntent)
                } else if (
                    (TextUtils.equals(data.scheme, "exampleapp")) &&
                    (TextUtils.equals(data.host, "auth.callback.example")) &&
                    (TextUtils.isEmpty(data.path))
                ) {
                    val callbackUri = intent.data
                    val loginIntent = Intent(this, LoginActivity::class.java).apply {
                        // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and
                        // clears activities above it, so the URI arrives through its onNewIntent.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra("CALLBACK_URI", callbackUri)
                    }
                    startActivity(loginIntent)
                }
            }
            finish()
        }
    }
}
