/*
 * Hosts one consultation fragment under a toolbar and decides what a back press does at each
 * point. On a fresh start the fragment is built from the intent's "SKIP_PRE_CONSULTATION" and
 * "CONSULTATION_PRE_ANSWER" extras and added as the only back-stack entry. After recreation it is
 * only looked up again by its tag. The back-stack listener hides the keyboard and swaps the
 * toolbar icon between arrow and logo. A back press first pops fragments, then closes the activity
 * when the fragment's consultationType is 0 or 10, and otherwise presses the fragment's own back
 * button.
 */
package jp.co.tormedor.polaapp.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.ui.listeners.BaseDialogActivity
import app.databinding.BaseLinearToolbarBinding
import app.consultation2.ConsultationFragment
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.models.QuestionnaireParentModel

class ConsultationActivity : BaseDialogActivity(), FragmentManager.OnBackStackChangedListener {

    companion object {
        const val startStep = 0
    }

    lateinit var dataBinding : BaseLinearToolbarBinding
    var consultationFragment : ConsultationFragment? = null
    /**
     * These are the consultationType values at which back on the root screen closes the activity:
     * 10 finishes with RESULT_OK, while 0 finishes without setting a result here.
     */
    val exitSteps = arrayListOf(0, 10)

    override fun onBackStackChanged() {
        getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        // The root fragment is itself a back-stack entry, so a count of 1 means the root screen
        // and shows the logo; the arrow appears from 2 entries up.
        val showArrow = supportFragmentManager.backStackEntryCount > 1
        supportActionBar?.setHomeAsUpIndicator(if (showArrow) R.drawable.ic_arrow_back_white_24dp else R.drawable.bar_logo)
    }

    override fun onBackPressed() {
        val displayCount = supportFragmentManager.backStackEntryCount
        if (displayCount > 1) {
            supportFragmentManager.popBackStack()
        }
        else if (consultationFragment?.consultationType in exitSteps) {
            if (consultationFragment?.consultationType == 10) {
                setResult(Activity.RESULT_OK, Intent())
            }
            finish()
        }
        else {
            // Otherwise back acts as a tap on the fragment's back button, and only while that view
            // is enabled.
            consultationFragment?.binding?.included1?.backButton?.also {
                if (it.isEnabled) {
                    it.performClick()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.base_linear_toolbar)
        setSupportActionBar(dataBinding.toolbar)
        applyEdgeToEdge(dataBinding.root)
        setToolbarEnabled(true)
        supportActionBar?.let {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.bar_logo)
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }
        val fm = supportFragmentManager
        fm.addOnBackStackChangedListener(this)
        // The toolbar's navigation icon routes to onBackPressed, so tapping the arrow or logo
        // follows the same rules as the system back key.
        dataBinding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // On recreation the fragment manager restores the fragment and the back stack itself; only
        // the field is reattached by tag, since adding again would stack a second copy.
        if (savedInstanceState != null) {
            consultationFragment = fm.findFragmentByTag("consultationFragment") as? ConsultationFragment
            return
        }
        val transaction = fm.beginTransaction()
        if (consultationFragment == null) {
            val skipPre = intent.getBooleanExtra("SKIP_PRE_CONSULTATION", false)
            // API 33 and up use the typed getSerializableExtra; older versions use the deprecated
            // untyped call with a safe cast, hence the @Suppress.
            val preAnswer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("CONSULTATION_PRE_ANSWER", QuestionnaireParentModel::class.java)
            }
            else {
                intent.getSerializableExtra("CONSULTATION_PRE_ANSWER") as? QuestionnaireParentModel
            }!!
            consultationFragment = ConsultationFragment().apply {
                arguments = bundleOf(
                        "SKIP_PRE_CONSULTATION" to skipPre,
                        "CONSULTATION_PRE_ANSWER" to preAnswer
                )
            }
        }
        // Clearing the stack first makes the consultation fragment the single root entry, giving
        // the count of 1 that onBackPressed and onBackStackChanged treat as the root.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        transaction.add(R.id.container, checkNotNull(consultationFragment), "consultationFragment")
        transaction.addToBackStack(ConsultationFragment::class.java.simpleName)
        transaction.commit()
    }

}
