package jp.co.tormedor.polaapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The member card's barcode (member_id, member_card_view).
 */
class MembersCardBarcodeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
