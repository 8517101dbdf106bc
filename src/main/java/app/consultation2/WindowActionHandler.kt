package app.consultation2

import app.contract.BaseView
import app.startup.RoutePresenter
import jp.co.tormedor.polaapp.views.MembersCardBarcodeView

/**
 * value is ignored; kind fixes the type owner is cast to, and a mismatched owner throws
 * ClassCastException.
 */
class WindowActionHandler(
    private val kind: Int,
    private val owner: Any
): kotlin.jvm.functions.Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val fragment = owner as MemberCardFragment
                // A detached fragment has no activity, so no window settings are applied.
                fragment.activity?.window?.let {
                    fragment.binding
                    MembersCardBarcodeView.applyWindowSettings(it, true)
                }
            }
            1 -> {
                val fragment = owner as MemberCardDetailFragment
                // Skipped when the fragment has no activity or window.
                fragment.activity?.window?.let {
                    fragment.binding.polaIdView
                    MembersCardBarcodeView.applyWindowSettings(it, true)
                }
            }
            2 -> {
                val fragment = owner as WebContentFragment
                // Skipped when the fragment has no activity or window.
                fragment.activity?.window?.let {
                    fragment.binding.emptyStateBinding.contentBinding
                    MembersCardBarcodeView.applyWindowSettings(it, true)
                }
            }
            else -> {
                ((owner as RoutePresenter).view as BaseView).onTaskFinished()
            }
        }
    }
}
