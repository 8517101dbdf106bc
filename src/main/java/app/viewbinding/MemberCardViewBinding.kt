package app.viewbinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.databinding.ToolbarRowBinding
import jp.co.tormedor.polaapp.views.MembersCardBarcodeView

/**
 * The views of member_card_view, which MemberCardFragment looks up one by one; the root
 * LinearLayout is also the content layout whose gravity the barcode state changes.
 */
class MemberCardViewBinding(
    private val rootView: LinearLayout,
    val barcodeRoot: MembersCardBarcodeView,
    val toolbar: ToolbarRowBinding,
    val contentLayout: LinearLayout,
    val offMemberCardSpace: View,
    val pinCodeText: AppCompatTextView,
    val pinCodeRoot: FrameLayout
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
