/*
 * Shows the user-select screen with transfer, join, login, support and social links, and passes
 * itself as the view to LoginPresenter. The presenter is built in onAttach from the app
 * container's repositories. onViewCreated gives each control a UserSelectClickListener with its
 * own id, and the runnables those listeners start call back into openUrl, openInBrowser and
 * presenter. openUrl sends each URL either to an in-app content screen or to the external browser.
 */
package app.consultation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.views.BaseView
import app.databinding.TextCardBinding
import app.error.AppError
import app.di.AppContainerProvider
import app.links.LinkUtils
import app.startup.LoginPresenter
import app.ui.listeners.BaseDialogActivity
import app.ui.listeners.DialogDismissListener
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.activities.PolaContentsActivity

class UserSelectFragment : BaseFragment(), BaseView {
    private lateinit var binding: TextCardBinding
    lateinit var presenter: LoginPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val apiRepository = AppContainerProvider.from(requireContext()).container().apiRepository()
        val encryptedConfig = AppContainerProvider.from(requireContext()).container().encryptedConfigRepository()
        val container = AppContainerProvider.from(requireContext()).container()

        // presenter is lateinit, so the click runnables depend on onAttach having run before any
        // tap.
        presenter = LoginPresenter(this, apiRepository, encryptedConfig, container)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.text_card, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.transferFrame.setOnClickListener(UserSelectClickListener(this, 0))

        binding.joinFrame.setOnClickListener(UserSelectClickListener(this, 1))

        binding.loginFrame.setOnClickListener(UserSelectClickListener(this, 2))

        binding.supportLink.setOnClickListener(UserSelectClickListener(this, 3))

        binding.shareBinding.facebookIcon.setOnClickListener(UserSelectClickListener(this, 4))

        binding.shareBinding.instagramIcon.setOnClickListener(UserSelectClickListener(this, 5))

        binding.shareBinding.youtubeIcon.setOnClickListener(UserSelectClickListener(this, 6))
    }

    override fun hideProgress() {
        setProgressVisible(false)
        setProgressVisible(true)
    }

    override fun showLoading() {
        (activity as? BaseDialogActivity)?.let {
            // The dialog is shown only when it is not already showing, so repeated calls do not
            // stack it; a host that is not a BaseDialogActivity shows nothing.
            if (!it.dialogLazy.value.isShowing) {
                it.dialogLazy.value.show()
            }
        }
    }

    fun showError(error: AppError) {
        // A null or empty error.message falls back to the messageResId string, and getString never
        // returns null, so message is never null at the !! below.
        val message = if (TextUtils.isEmpty(error.message)) getString(error.messageResId) else error.message
        val title = getString(error.titleResId)

        showDialog(title, message!!, DialogDismissListener(1))
    }

    fun openUrl(pageUrl: String) {
        val uri = Uri.parse(pageUrl)
        val uriStr = uri.toString()
        // Checked before isTrustedLink so these pages leave the app even if they would count as
        // internal.
        if (uriStr.startsWith("https://www.brand.example/brand/special/talk/")) {
            if (!LinkUtils.openInBrowser(requireContext(), uri)) {
                showErrorDialog()
            }
        } else if (LinkUtils.isTrustedLink(uri)) {
            // Links accepted by isTrustedLink open in PolaContentsActivity, which receives the
            // unparsed string under the "intent.extra.URL" extra.
            val intent = Intent(requireContext(), PolaContentsActivity::class.java)
            intent.putExtra("intent.extra.URL", pageUrl)
            startActivity(intent)
        } else if (uri.host != null && !LinkUtils.openInBrowser(requireContext(), uri)) {
            showErrorDialog()
        }
    }

    fun openInBrowser(webLink: String) {
        val activity = requireActivity()
        // A false return from openInBrowser means the link could not be opened, so the error dialog is
        // shown.
        if (!LinkUtils.openInBrowser(activity, Uri.parse(webLink))) {
            showErrorDialog()
        }
    }
}
