/*
 * Shows a member barcode built from the "polaId" fragment argument, next to the PIN code stored in
 * the encrypted config repository. The argument is read in onCreate, the binding is inflated in
 * onCreateView, and onViewCreated fills the views, so polaId is set before the barcode is drawn.
 * When a window is present, onStop switches the barcode view's bright-up mode off.
 */
package app.consultation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MemberIdBinding
import app.di.AppContainerProvider
import jp.co.tormedor.polaapp.R

class MemberCardDetailFragment : BaseFragment() {

    private lateinit var polaId: String
    lateinit var binding: MemberIdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or non-String argument throws here, because the cast is to a non-nullable
        // String.
        polaId = arguments?.get("polaId") as String
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.member_id, container, false)

        return binding.root
    }

    override fun onStop() {
        activity?.window?.let {
            binding.membersCardBarcodeView.setBrightUp(it, false)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pinCodeText.text = AppContainerProvider.from(requireContext()).container().encryptedConfigRepository().pinCode

        binding.membersCardBarcodeView.setBarcode(polaId)

        // Uses WindowActionHandler mode 1, where MemberCardFragment uses mode 0.
        binding.membersCardBarcodeView.setBrightUpButtonClickListener(WindowActionHandler(1, this))
    }

    override fun hideProgress() {
        setProgressVisible(false)
        setToolbarTitle(R.string.member_id_title)
    }
}
