package app.startup

import app.keymanager.KeyTypeManager
import jp.co.tormedor.polaapp.models.PinCodeInfo
import jp.co.tormedor.polaapp.models.UserPolicy

/**
 * When kind is 0, owner must be a MainPresenter and result a PinCodeInfo, and code is a menu item id.
 * For any other kind, owner is a StartPresenter, result a UserPolicy, and code the policy version.
 */
class PinCodeCallback(
    val owner: KeyTypeManager<*>,
    val code: Int,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val it = result as PinCodeInfo
                val presenter = owner as MainPresenter
                presenter.view.hideLoading()
                val pinCode = it.pinCode
                val config = presenter.encryptedConfigRepository
                config.setPinCode(pinCode)
                // The menu item opens with the value read back from the repository, not with
                // it.pinCode directly.
                val stored = config.getPinCode()
                presenter.view.openMenuItem(code, null, stored)
            }
            else -> {
                val it = result as UserPolicy
                val presenter = owner as StartPresenter
                presenter.view.hideLoading()
                // pending is set before runWhenReady, as in every deferred start step.
                presenter.pending = true
                presenter.runWhenReady(TermsNavigation(presenter, it, code))
            }
        }
    }
}
