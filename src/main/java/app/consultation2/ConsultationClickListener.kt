/*
 * Turns taps on the consultation screen into screen transitions, chosen by the type fixed at
 * construction and, for type 0, by the fragment's consultationType at the time of the tap. Each
 * type-0 step disables the back and next buttons, then either moves the selected items toward
 * computed targets or fades the list and textView4. A StateAction carrying the next state number
 * is handed on as an onEnd callback. The state numbers map 1→4, 2→5, 3→6, 4→7, 5→8, 6→9, 7→2 and
 * 8→3. Step 9 and types 3 to 5 pass a QuestionnaireTask to ClickGuard.perform, while type 2 and
 * the default close the activity.
 */
package app.consultation2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.click.ClickGuard
import app.ui.listeners.ActionDispatcher
import app.consultation.ArrangeViewAction
import app.consultation.ConsultationPanelViewHolder
import app.consultation.QuickFooterViewHolder
import app.consultation.ImageItemViewHolder
import app.consultation.ItemAnimationRunnable
import app.consultation.QuestionViewHolder
import app.animation.fadeOut
import app.animation.moveBy
import app.animation.show
import app.views.SelectionRunnable
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.views.NonScrollableGridLayoutManager

/**
 * The listener holds no state of its own beyond type, and type never changes, so every view,
 * adapter and presenter value is read from the fragment when the click happens.
 */
class ConsultationClickListener(private val fragment: ConsultationFragment, private val type: Int) : View.OnClickListener {
    /**
     * v is ignored. For type 0, a consultationType outside 1 to 9 matches no branch, so the click
     * does nothing.
     */
    override fun onClick(v: View?) {
        when (type) {
            // Type 0 is the advance action, and which animation runs depends on the fragment's
            // consultationType at the moment of the click.
            0 -> {
                when (fragment.consultationType) {
                    // This is single choice on an image grid: only the selected item gets the
                    // animation that carries the next state, while every other visible item and
                    // the footer fade out.
                    1 -> {
                        val binding = fragment.binding
                        // Both navigation buttons are disabled before any animation starts, so a
                        // second tap cannot begin another transition while this one runs.
                        binding.included1.backButton.isEnabled = false
                        binding.included1.nextButton.isEnabled = false
                        (binding.recycler.layoutManager as NonScrollableGridLayoutManager).scrollEnable = false
                        val adapter = fragment.adapter
                        // State 4 is not entered here; this action is only handed on to the
                        // selected item's ItemAnimationRunnable.
                        val action = StateAction(fragment, 4)
                        // Inside apply, itemCount, itemSize, selectedPosition and context resolve
                        // on the adapter, which is why fragment has to be qualified with the
                        // listener label.
                        adapter.apply {
                            val initialPosition = intArrayOf(0, 0)
                            // Window coordinates are needed because the targets below are offsets
                            // from where each item already sits, and the list's left edge enters
                            // the x value.
                            this@ConsultationClickListener.fragment.binding.recycler.getLocationInWindow(initialPosition)
                            val displaySize = context.resources.displayMetrics
                            val width: Float = displaySize.widthPixels.toFloat()
                            val scaledSize = context.resources.getDimension(R.dimen.red_shape_scaled_size)
                            // Example: an 800 px tall list with itemSize 200 gives y = 400 - 100 =
                            // 300. On a 1080 px wide display with the list at window x 0, x = 540
                            // - (100 + 0) = 440.
                            val y = (this@ConsultationClickListener.fragment.binding.recycler.height / 2f) - (itemSize / 2)
                            val x = ((width / 2f) - ((itemSize / 2) + initialPosition[0]))
                            fragment.playMotion("read")
                            // textView3 is shown at the start of each moving step (1, 3, 5 and 7),
                            // while the fading steps fade textView4.
                            binding.textView3.show()
                            // the last position holds the footer, handled below
                            (0 until itemCount - 1).forEach { index ->
                                val holder = this@ConsultationClickListener.fragment.binding.recycler.findViewHolderForAdapterPosition(index) as? ImageItemViewHolder
                                // findViewHolderForAdapterPosition returns null for positions with
                                // no laid-out holder, and other holder types fail the safe cast,
                                // so such positions get no animation at all.
                                if (holder != null) {
                                    holder.itemView.isEnabled = false
                                    // The null check comes first because selectedPosition may be
                                    // unset. With nothing selected, every item takes the fade-out
                                    // branch and none receives the runnable carrying action.
                                    if ((selectedPosition != null) && (index == selectedPosition)) {
                                        // The x, y and scaledSize computed above, plus action, go
                                        // to ItemAnimationRunnable as the onEnd of the overlay
                                        // fade.
                                        holder.overlay.fadeOut(onEnd = ItemAnimationRunnable(holder, x, y, scaledSize, action))
                                    } else {
                                        holder.itemView.fadeOut()
                                        // Overlays of unselected items are hidden at once rather
                                        // than faded along with the item.
                                        holder.overlay.visibility = View.GONE
                                    }
                                }
                            }
                            (this@ConsultationClickListener.fragment.binding.recycler.findViewHolderForAdapterPosition(adapter.itemCount - 1) as? QuickFooterViewHolder)?.itemView?.fadeOut()
                        }
                    }
                    // Step 2 fades the whole list and textView4, but only the textView4 fade
                    // carries the StateAction for state 5.
                    2 -> {
                        val binding = fragment.binding
                        // As in every step, the buttons are disabled before anything fades, so
                        // repeated taps cannot stack transitions.
                        binding.included1.backButton.isEnabled = false
                        binding.included1.nextButton.isEnabled = false
                        binding.recycler.fadeOut()
                        val action = StateAction(fragment, 5)
                        binding.textView4.fadeOut(onEnd = action)
                    }
                    // This is multiple choice on a panel grid: each selected panel gets an
                    // ArrangeViewAction with the slot list, and the others fade out.
                    3 -> {
                        val binding = fragment.binding
                        binding.included1.backButton.isEnabled = false
                        binding.included1.nextButton.isEnabled = false
                        (binding.recycler.layoutManager as NonScrollableGridLayoutManager).scrollEnable = false
                        val adapter = fragment.adapter
                        with(adapter) {
                            val action = StateAction(fragment, 6)
                            val initialPosition = intArrayOf(0, 0)
                            binding.recycler.getLocationInWindow(initialPosition)
                            // The positions are sorted into ascending order, and paths is built
                            // left to right. Both go to ArrangeViewAction together with each
                            // panel's own position. For a selection count other than 1 to 3, paths
                            // stays empty.
                            val list = selectedPositions.sorted()
                            val paths = arrayListOf<FloatArray>()
                            val padding = context.resources.getDimensionPixelSize(R.dimen.square_section_padding)
                            val displaySize = context.resources.displayMetrics
                            val width: Float = displaySize.widthPixels.toFloat()
                            val scaledSize = context.resources.getDimension(R.dimen.red_shape_scaled_size)
                            val height: Float = this@ConsultationClickListener.fragment.binding.recycler.height.toFloat()
                            // Every slot shares this vertical value, half the list height, for
                            // example 400 for an 800 px list.
                            val gap: Float = height / 2f
                            // target positions of the selected items, one per selection
                            when (selectedPositions.size) {
                                // With one selection there is a single slot, whose x uses the same
                                // centring formula as step 1.
                                1 -> paths.add(floatArrayOf(width / 2f - (itemSize / 2 + initialPosition[0]), gap))
                                2 -> with(paths) {
                                    val w: Float = this@ConsultationClickListener.fragment.binding.recycler.width / 2f
                                    // initialPosition[0] cancels out in l and r. With a 1000 px
                                    // list (w = 500), itemSize 200 and padding 20, l = 500 - 100 -
                                    // 20 - 100 = 280 and r = 500 + 100 + 20 - 100 = 520, which are
                                    // itemSize + 2 * padding = 240 apart.
                                    val l: Float = w - (itemSize / 2f).toInt() - padding + initialPosition[0] - (initialPosition[0] + itemSize / 2)
                                    val r: Float = w + (itemSize / 2f).toInt() + padding + initialPosition[0] - (itemSize / 2 + initialPosition[0])
                                    add(floatArrayOf(l, gap))
                                    add(floatArrayOf(r, gap))
                                }
                                3 -> with(paths) {
                                    // Example with a 1080 px display, itemSize 200 and padding 20:
                                    // the first slot reduces to padding, 20; the second to 540 -
                                    // 100 = 440; and the third to 540 + 200 + 40 - 100 = 680.
                                    add(floatArrayOf(itemSize.toFloat() / 2f + initialPosition[0] + padding - (initialPosition[0] + itemSize / 2), gap))
                                    add(floatArrayOf(width / 2f - (initialPosition[0] + itemSize / 2), gap))
                                    add(floatArrayOf(width / 2f + itemSize.toFloat() + padding * 2 - (itemSize / 2 + initialPosition[0]), gap))
                                }
                                else -> listOf(0f)
                            }
                            fragment.playMotion("read")
                            binding.textView3.show()
                            (0 until adapter.itemCount).forEach { i ->
                                val holder = this@ConsultationClickListener.fragment.binding.recycler.findViewHolderForAdapterPosition(i) as? ConsultationPanelViewHolder
                                if (holder != null) {
                                    holder.itemView.isEnabled = false
                                    // Unlike step 1, this loop covers every adapter position,
                                    // including the last, and checks membership against the sorted
                                    // copy.
                                    if (list.contains(i)) {
                                        holder.title.show()
                                        // The title is shown before the overlay fade.
                                        // ArrangeViewAction receives the panel index i, the slots,
                                        // the sorted list, scaledSize and the action for state 6.
                                        holder.overlay.fadeOut(onEnd = ArrangeViewAction(holder, paths, list, i, scaledSize, action))
                                    } else {
                                        holder.itemView.fadeOut()
                                        holder.overlay.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                    // This follows the same shape as step 2 and leads to state 7.
                    4 -> {
                        val binding = fragment.binding
                        binding.included1.backButton.isEnabled = false
                        binding.included1.nextButton.isEnabled = false
                        binding.recycler.fadeOut()
                        val action = StateAction(fragment, 7)
                        binding.textView4.fadeOut(onEnd = action)
                    }
                    // Step 5 moves the chosen question by translation only. There is no slot table
                    // and no scroll lock here, unlike steps 1 and 3.
                    5 -> {
                        val binding = fragment.binding
                        binding.included1.backButton.isEnabled = false
                        binding.included1.nextButton.isEnabled = false
                        val adapter = fragment.adapter
                        with(adapter) {
                            val action = StateAction(fragment, 8)
                            val initialPosition = intArrayOf(0, 0)
                            binding.recycler.getLocationInWindow(initialPosition)
                            val scaledSize = context.resources.getDimension(R.dimen.red_shape_scaled_size)
                            fragment.playMotion("read")
                            binding.textView3.show()
                            (0 until adapter.itemCount).forEach { i ->
                                val holder = this@ConsultationClickListener.fragment.binding.recycler.findViewHolderForAdapterPosition(i) as? QuestionViewHolder
                                if (holder != null) {
                                    holder.itemView.isEnabled = false
                                    // Example: a 1000 px list, a 200 px item at y 600 and
                                    // scaledSize 40 give a y shift of 500 - 100 - 600 - 40 = -240,
                                    // an upward move. ActionDispatcher is built with 5 and the
                                    // action for state 8.
                                    if ((selectedPosition != null) && (i == selectedPosition)) {
                                        // move the selected item to the vertical centre of the list
                                        holder.itemView.moveBy(
                                            0f,
                                            binding.recycler.height / 2f - holder.itemView.height / 2 - holder.itemView.y - scaledSize,
                                            ActionDispatcher(5, action)
                                        )
                                    } else {
                                        // Unlike steps 1 and 3, no overlay is hidden for
                                        // unselected questions.
                                        holder.itemView.fadeOut()
                                    }
                                }
                            }
                        }
                    }
                    // This follows the same shape as step 2 and leads to state 9.
                    6 -> {
                        val binding = fragment.binding
                        binding.included1.backButton.isEnabled = false
                        binding.included1.nextButton.isEnabled = false
                        binding.recycler.fadeOut()
                        val action = StateAction(fragment, 9)
                        binding.textView4.fadeOut(onEnd = action)
                    }
                    // Step 7 works on the rows of circles in consultationView instead of a
                    // RecyclerView, taking the selection from the presenter's
                    // questionFourPositions.
                    7 -> {
                        val binding = fragment.binding
                        binding.included1.backButton.isEnabled = false
                        binding.included1.nextButton.isEnabled = false
                        // The scrollView is locked before the circles move, and step 8 later fades
                        // the same scrollView.
                        binding.scrollView.setScroll(false)
                        val presenter = fragment.presenter
                        val list = presenter.questionFourPositions.sorted()
                        val action = StateAction(fragment, 2)
                        binding.consultationView.apply {
                            val initialPosition = intArrayOf(0, 0)
                            getLocationInWindow(initialPosition)
                            val paths = arrayListOf<FloatArray>()
                            val padding = context.resources.getDimensionPixelSize(R.dimen.square_section_padding)
                            val displaySize = context.resources.displayMetrics
                            val width: Float = displaySize.widthPixels.toFloat()
                            val scaledSize = context.resources.getDimension(R.dimen.round_size)
                            // Each slot's y is (view height + round_size) / 2 - itemHeight / 2.
                            // For example, 600 + 40 gives 320 - 50 = 270 when itemHeight is 100.
                            val height: Float = this@apply.height + scaledSize
                            // target positions of the selected items, one per selection
                            when (list.size) {
                                // The x values follow step 3 with itemWidth in place of itemSize.
                                // In the pair case, w is the full consultationView width and is
                                // halved inside each expression.
                                1 -> paths.add(floatArrayOf(width.div(2f) - (itemWidth / 2 + initialPosition[0]), (height / 2f) - ((itemHeight / 2))))
                                2 -> with(paths) {
                                    val w: Float = binding.consultationView.width.toFloat()
                                    val l: Float = w / 2f - (itemWidth / 2f).toInt() - padding + initialPosition[0] - (initialPosition[0] + itemWidth / 2)
                                    val r: Float = w / 2f + (itemWidth / 2f).toInt() + padding + initialPosition[0] - (itemWidth / 2 + initialPosition[0])
                                    add(floatArrayOf(l, (height / 2f) - ((itemHeight / 2))))
                                    add(floatArrayOf(r, (height / 2f) - ((itemHeight / 2))))
                                }
                                3 -> with(paths) {
                                    add(floatArrayOf(itemWidth.toFloat() / 2f + initialPosition[0] + padding - (initialPosition[0] + itemWidth / 2), (height / 2f) - ((itemHeight / 2))))
                                    add(floatArrayOf(width.div(2f) - (initialPosition[0] + itemWidth / 2), (height / 2f) - ((itemHeight / 2))))
                                    add(floatArrayOf(width.div(2f) + itemWidth.toFloat() + padding * 2 - (itemWidth / 2 + initialPosition[0]), (height / 2f) - ((itemHeight / 2))))
                                }
                                else -> listOf(0f)
                            }
                            fragment.playMotion("read")
                            binding.textView3.show()
                            (0 until childCount).forEach { i ->
                                when (val row = getChildAt(i)) {
                                    is LinearLayout -> {
                                        (0 until row.childCount).forEach { si ->
                                            val circle = row.getChildAt(si)
                                            // Every circle is disabled, selected or not, so none
                                            // reacts to taps during the transition.
                                            circle.isEnabled = false
                                            val text = circle.findViewById<AppCompatTextView>(R.id.round)
                                            val overlay = circle.findViewById<View>(R.id.overlay)
                                            // three items per row
                                            val index = (i * 3) + si
                                            // Rows are counted by child position i, so the second
                                            // circle of child 2 is 2 * 3 + 1 = 7. Children that
                                            // are not LinearLayout are skipped but still advance
                                            // i.
                                            if (list.contains(index)) {
                                                text.show()
                                                // SelectionRunnable also receives consultationView
                                                // itself, besides the circle, slots, sorted list,
                                                // index and the action for state 2.
                                                overlay.fadeOut(onEnd = SelectionRunnable(circle, paths, list, index, this@apply, action))
                                            } else {
                                                // Unselected circles fade out, as in the other
                                                // steps.
                                                circle.fadeOut()
                                                // The overlay is hidden at once, matching steps 1
                                                // and 3.
                                                overlay.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This is like step 2, but it fades the scrollView locked in step 7 instead of
                    // the list, and leads to state 3.
                    8 -> {
                        val binding = fragment.binding
                        binding.included1.backButton.isEnabled = false
                        binding.included1.nextButton.isEnabled = false
                        binding.scrollView.fadeOut()
                        val action = StateAction(fragment, 3)
                        binding.textView4.fadeOut(onEnd = action)
                    }
                    // The last step animates nothing and starts questionnaire work through
                    // ClickGuard.perform instead.
                    9 -> {
                        ClickGuard.perform(QuestionnaireTask(fragment, 0))
                    }
                }
            }
            // Type 1 disables only yesButton, then fades both buttons and textView2 with 1000L
            // passed to each. StepAction with 0 is attached only to the textView2 fade.
            1 -> {
               fragment.binding.apply {
                   included2.yesButton.isEnabled = false
                   included2.yesButton.fadeOut(1000L)
                   included2.noButton.fadeOut(1000L)
                   textView2.fadeOut(1000L, onEnd = StepAction(fragment, textView2, 0))
               }
            }
            2 -> {
                // Type 2 closes the host activity without setting a result.
                fragment.requireActivity().finish()
            }
            // Types 3, 4 and 5 map to QuestionnaireTask numbers 4, 3 and 1, each routed through
            // ClickGuard.perform.
            3 -> {
                ClickGuard.perform(QuestionnaireTask(fragment, 4))
            }
            4 -> {
                ClickGuard.perform(QuestionnaireTask(fragment, 3))
            }
            5 -> {
                ClickGuard.perform(QuestionnaireTask(fragment, 1))
            }
            else -> {
                // Any other type, negatives included, reports RESULT_OK with an empty Intent.
                // setResult comes before finish so the result is set when the activity closes.
                fragment.requireActivity().setResult(Activity.RESULT_OK, Intent())
                fragment.requireActivity().finish()
            }
        }
    }
}
