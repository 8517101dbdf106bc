package jp.co.tormedor.polaapp.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.AvatarRowBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import jp.co.tormedor.polaapp.R

/**
 * The member card's barcode (member_id, member_card_view): the member number as a CODE 128
 * barcode with the number under it, and a button that raises the window's brightness so that a
 * reader can scan the screen.
 */
class MembersCardBarcodeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** view_members_card_barcode: avatarImage is the barcode, levelText the number, nameText the button. */
    private val binding: AvatarRowBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_members_card_barcode, this, true)

    /** Shows [memberId] as a barcode as wide as the screen, and as text; an empty id shows no bars. */
    fun setBarcode(memberId: String) {
        binding.levelText.text = memberId
        if (memberId.isEmpty()) {
            binding.avatarImage.setImageDrawable(null)
            return
        }
        val width = resources.displayMetrics.widthPixels
        val height = resources.getDimensionPixelSize(R.dimen.members_card_barcode_height)
        val matrix = MultiFormatWriter().encode(memberId, BarcodeFormat.CODE_128, width, height)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        binding.avatarImage.setImageBitmap(bitmap)
    }

    /** Full brightness for [window] while [brightUp]; else the user's own brightness again. */
    fun setBrightUp(window: Window, brightUp: Boolean) {
        val params = window.attributes
        params.screenBrightness = if (brightUp) {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        } else {
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        window.attributes = params
    }

    fun setBrightUpButtonClickListener(listener: (View) -> Unit) {
        binding.nameText.setOnClickListener(listener)
    }
}
