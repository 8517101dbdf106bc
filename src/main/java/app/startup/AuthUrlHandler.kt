package app.startup

import android.net.Uri
import app.keymanager.KeyTypeManager
import jp.co.tormedor.polaapp.activities.LoginActivity
import jp.co.tormedor.polaapp.models.AuthSecurityCodeInfo
import jp.co.tormedor.polaapp.models.QuestionnaireParentModel

class AuthUrlHandler(
    val presenter: KeyTypeManager<*>,
    val register: Boolean,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * kind 0 needs an AuthSecurityCodeInfo and a LoginPresenter. Any other kind needs a
     * MainPresenter whose view is a MainActivity. A mismatch throws ClassCastException.
     */
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val token = result as AuthSecurityCodeInfo
                val loginPresenter = presenter as LoginPresenter
                loginPresenter.view.hideActivityOverlay()
                val view = loginPresenter.view
                val state = token.state
                val nonce = token.nonce
                // state and nonce come from the server result unchanged. Both URLs share the
                // client id, redirect and scope; they differ in base path and the auaoption
                // parameter. The login page is the authorize call at the API server's base URL.
                val url = if (!register) {
                    Uri.parse(loginPresenter.appContainer.configRepository().apiBaseUrl + "authorize").buildUpon()
                        .appendQueryParameter("response_type", "code")
                        .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
                        .appendQueryParameter("redirect_uri", LoginActivity.REDIRECT_URI)
                        .appendQueryParameter("scope", "openid")
                        .appendQueryParameter("state", state).appendQueryParameter("nonce", nonce)
                        .appendQueryParameter("auaoption", "omoap")
                        .build().toString()
                } else {
                    // This base already holds a query, so buildUpon adds the parameters after
                    // transition_type.
                    Uri.parse("https://login.brand.example/register-member/input?transition_type=1").buildUpon()
                        .appendQueryParameter("response_type", "code")
                        .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
                        .appendQueryParameter("redirect_uri", LoginActivity.REDIRECT_URI)
                        .appendQueryParameter("scope", "openid").appendQueryParameter("state", state).appendQueryParameter("nonce", nonce).build().toString()
                }
                view.openInBrowser(url)
            }
            else -> {
                // The cast to a nullable type accepts null; the !! below is where a null result
                // throws NullPointerException.
                val model = result as QuestionnaireParentModel?
                val mainPresenter = presenter as MainPresenter
                mainPresenter.view.hideLoading()
                mainPresenter.view.openPreConsultation(model!!, register)
            }
        }
    }
}
