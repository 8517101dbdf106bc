/*
 * Performs a one-off UI action chosen by kind, casting the untyped owner to the class that kind
 * expects and ignoring the argument value. Kinds 0 to 2 raise screen brightness through each
 * fragment's barcode view, skipped when there is no activity or window; any other kind shows the
 * route presenter's loading indicator.
 */
package app.consultation2

import app.startup.RoutePresenter

class WindowActionHandler(
    private val kind: Int,
    private val owner: Any
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // An owner that does not match its kind throws ClassCastException.
                val fragment = owner as MemberCardFragment
                fragment.activity?.window?.let {
                    fragment.binding.barcodeRoot.setBrightUp(it, true)
                }
            }
            1 -> {
                val fragment = owner as MemberCardDetailFragment
                fragment.activity?.window?.let {
                    fragment.binding.membersCardBarcodeView.setBrightUp(it, true)
                }
            }
            2 -> {
                val fragment = owner as WebContentFragment
                fragment.activity?.window?.let {
                    fragment.binding.membersCardBinding.membersCardBarcodeView.setBrightUp(it, true)
                }
            }
            else -> {
                (owner as RoutePresenter).view.showLoading()
            }
        }
    }
}
