/*
 * Hosts the member card screen, whose content depends on a ScreenState read lazily from the
 * fragment arguments. onCreateView binds the layout by hand. onViewCreated then picks one of three
 * state branches to fill the toolbar, barcode and PIN views and wire the click handlers, and
 * hideProgress uses the same state to choose the toolbar. The binding is lateinit, so onStop and
 * every branch rely on onCreateView having returned normally.
 */
package app.consultation2

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.ToolbarRowBinding
import app.di.AppContainerProvider
import app.navigation.BarcodeState
import app.navigation.ExitScreen
import app.navigation.ScreenState
import app.navigation.TitledInfo
import app.startup.StartPresenter
import androidx.viewbinding.ViewBindings
import app.viewbinding.MemberCardViewBinding
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.activities.StartActivity
import jp.co.tormedor.polaapp.views.MembersCardBarcodeView

class MemberCardFragment : BaseFragment() {

    /**
     * The "InvalidAppState" argument (a ScreenState) and "fromMainScreen" (a Boolean) are read
     * once, on first use.
     */
    private val stateLazy: Lazy<Any?> = lazy(ArgumentReader(this, 0))
    val fromMainScreenLazy: Lazy<Any?> = lazy(ArgumentReader(this, 1))
    lateinit var binding: MemberCardViewBinding

    /**
     * Null until onViewCreated runs with a StartActivity host.
     */
    var startPresenter: StartPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.member_card_view, container, false)

        // Bind the child views one by one; the first missing id is reported.
        var missingId = R.id.barcode_root
        // Each lookup runs only if the previous one succeeded, and missingId is moved forward
        // before each lookup, so when the chain breaks missingId holds the view that was not
        // found.
        val barcodeRoot = ViewBindings.findChildViewById<MembersCardBarcodeView>(view, R.id.barcode_root)
        if (barcodeRoot != null) {
            missingId = R.id.header
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.header)
            if (toolbarView != null) {
                val toolbar = ToolbarRowBinding.bind(toolbarView)
                // The cast throws ClassCastException if the layout root is not a LinearLayout.
                val contentLayout = view as LinearLayout
                missingId = R.id.off_member_card_space
                val offMemberCardSpace = ViewBindings.findChildViewById<View>(view, R.id.off_member_card_space)
                if (offMemberCardSpace != null) {
                    missingId = R.id.pin_code
                    val pinCodeText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.pin_code)
                    if (pinCodeText != null) {
                        missingId = R.id.pin_code_root
                        val pinCodeRoot = ViewBindings.findChildViewById<FrameLayout>(view, R.id.pin_code_root)
                        if (pinCodeRoot != null) {
                            // contentLayout is passed twice: once as the binding root and once as
                            // the field whose gravity the barcode state changes.
                            this.binding = MemberCardViewBinding(contentLayout, barcodeRoot, toolbar, contentLayout, offMemberCardSpace, pinCodeText, pinCodeRoot)
                            return contentLayout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the exception message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStop() {
        activity?.window?.let {
            // Switches bright-up off on the window when the fragment stops; this is skipped if
            // there is no activity or window.
            binding.barcodeRoot.setBrightUp(it, false)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each state sets the toolbar texts and gives the action button an ActionClickListener with
        // its own mode: 0, 1 or 2.
        when (val state = stateLazy.value) {
            is TitledInfo -> {
                binding.toolbar.titleText.setText(state.title)
                binding.toolbar.descriptionText.setText(state.description)

                binding.toolbar.actionButton.setOnClickListener(ActionClickListener(this, 0))
            }
            is ExitScreen -> {
                binding.toolbar.titleText.setText(R.string.card_exit_title)
                binding.toolbar.descriptionText.setText(R.string.card_exit_message)
                binding.toolbar.actionButton.setText(R.string.common_ok)

                binding.toolbar.actionButton.setOnClickListener(ActionClickListener(this, 1))
            }
            is BarcodeState -> {
                // In this code, only the barcode state moves the content to the top and makes the
                // barcode, PIN and spacer views visible.
                binding.contentLayout.gravity = Gravity.TOP

                binding.barcodeRoot.visibility = View.VISIBLE

                // TextUtils.isEmpty treats a null PIN and an empty PIN alike, so either one hides
                // the PIN box.
                binding.pinCodeRoot.visibility = if (!TextUtils.isEmpty(AppContainerProvider.from(requireContext()).container().encryptedConfigRepository().pinCode)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.offMemberCardSpace.visibility = View.VISIBLE

                binding.barcodeRoot.setBarcode(state.memberId)

                binding.pinCodeText.text = AppContainerProvider.from(requireContext()).container().encryptedConfigRepository().pinCode

                binding.barcodeRoot.setBrightUpButtonClickListener(WindowActionHandler(0, this))

                binding.toolbar.titleText.setText(R.string.member_id_sub_title)
                binding.toolbar.descriptionText.setText(R.string.member_id_description)

                binding.toolbar.actionButton.setOnClickListener(ActionClickListener(this, 2))
            }
        }

        // The presenter is kept only when the host is a StartActivity; otherwise startPresenter stays
        // null.
        val activity = activity
        if (activity is StartActivity) {
            startPresenter = activity.presenter
        }
    }

    override fun hideProgress() {
        setProgressVisible(false)
        // This may be the first read of stateLazy if hideProgress runs before onViewCreated. Only
        // BarcodeState gets a titled toolbar; every other state gets the close icon.
        when (stateLazy.value) {
            is BarcodeState -> setToolbarTitle(R.string.member_id_title)
            else -> resetToolbar(R.drawable.ic_icon_close)
        }
    }
}
