/*
 * Drives a RecyclerView in one of four layout modes fixed by the viewType constructor value.
 * getItemCount and getItemViewType map positions to item rows or trailing extra rows,
 * onCreateViewHolder picks a holder for each mode and row type, and onBindViewHolder fills item
 * rows from items cast to the type that mode expects. Selection lives in selectedPosition and
 * selectedPositions, which bind reads to show overlays or check icons. Each bound item row gets an
 * ItemClickListener whose SelectionTask changes that state and calls onSingleSelect or
 * onMultiSelect.
 */
package app.consultation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.consultation2.SelectionChangeListener
import androidx.recyclerview.widget.RecyclerView
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.models.ConsultationStepModel
import jp.co.tormedor.polaapp.models.QuestionThreeEnum

/**
 * One adapter for layout modes 1, 3, 5 and 7 chosen by viewType. Any other value counts items.size
 * rows and inflates image items, but binds nothing for them. itemSize is applied in
 * layoutParams pixels.
 */
class ConsultationAdapter(
    val context: Context,
    val viewType: Int,
    val itemSize: Int,
    val items: List<Any>,
    val onSingleSelect: ((Int) -> Unit)? = null,
    val onMultiSelect: SelectionChangeListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Single-selection state for modes 1 and 5; the starting -1 matches no bound row, so nothing
     * shows as selected at first, and null is treated the same way. In modes 3 and 7 SelectionTask
     * also writes the last tapped position here.
     */
    var selectedPosition: Int? = -1
    /**
     * Multi-selection set for modes 3 and 7; SelectionTask keeps it at three positions or fewer,
     * and bind shows an overlay for each one held.
     */
    var selectedPositions: MutableList<Int> = mutableListOf()

    /**
     * Extra rows come after the items: one in modes 1 and 3, two in mode 7, none in mode 5. For
     * example, mode 7 with 4 items gives 6 rows.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            1 -> 1 + items.size
            3 -> 1 + items.size
            5 -> items.size
            7 -> 2 + items.size
            else -> items.size
        }
    }

    /**
     * Row type 0 means an item row, 1 means mode 7's row right after the items, and 2 means the
     * last trailing row in modes 1, 3 and 7. With 4 items in mode 7, positions 0 to 3 give 0,
     * position 4 gives 1 and position 5 gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            1 -> {
                if (position == items.size) {
                    2
                } else {
                    0
                }
            }
            3 -> {
                if (position == items.size) {
                    2
                } else {
                    0
                }
            }
            5 -> {
                0
            }
            7 -> {
                if (position >= items.size) {
                    if (position == items.size) {
                        1
                    } else if (position == items.size + 1) {
                        2
                    } else {
                        0
                    }
                } else {
                    0
                }
            }
            else -> 0
        }
    }

    /**
     * Only item rows and the viewType 7 header are bound; footers keep their inflated look. Items
     * are indexed by holder.bindingAdapterPosition, not by position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            1 -> {
                when (getItemViewType(position)) {
                    0 -> {
                        (holder as ImageItemViewHolder).let {
                            // Mode 1 items are drawable resource ids, so an item that is not an
                            // Int throws ClassCastException here.
                            holder.image.setImageResource(items[holder.bindingAdapterPosition] as Int)
                            holder.frame.run {
                                // Reassigning layoutParams makes the frame lay out again as an
                                // itemSize square; editing the params object alone does not
                                // request a new layout.
                                val params = layoutParams
                                params.height = itemSize
                                params.width = itemSize
                                layoutParams = params
                            }

                            // The overlay marks only the one selected row; -1 or null matches no
                            // row.
                            holder.overlay.visibility = if (selectedPosition != null && selectedPosition == holder.bindingAdapterPosition) View.VISIBLE else View.GONE
                            // Inside let, this is still the adapter. Listener mode 0 leads to
                            // single selection of image items.
                            holder.itemView.setOnClickListener(ItemClickListener(this, holder, 0))
                        }
                    }
                }
            }

            3 -> {
                when (getItemViewType(position)) {
                    0 -> {
                        (holder as ConsultationPanelViewHolder).let {
                            // Mode 3 and mode 7 items must be ConsultationStepModel, which
                            // supplies the icon and the title.
                            val item = items[holder.bindingAdapterPosition] as ConsultationStepModel
                            holder.image.setImageResource(item.imageRes)
                            holder.title.text = item.title

                            holder.frame.run {
                                val params = layoutParams
                                params.height = itemSize
                                params.width = itemSize
                                layoutParams = params
                            }

                            // Unlike mode 1, this checks membership in selectedPositions, so
                            // several panels can show the overlay at once.
                            holder.overlay.visibility = if (selectedPositions.contains(position)) View.VISIBLE else View.GONE
                            holder.itemView.setOnClickListener(ItemClickListener(this, holder, 1))
                        }
                    }
                }
            }

            5 -> {
                (holder as QuestionViewHolder).let {
                    // Mode 5 has no extra rows, so every position is a question, and every item
                    // must be a QuestionThreeEnum.
                    val item = items[holder.bindingAdapterPosition] as QuestionThreeEnum
                    holder.icon.setImageResource(item.resId)
                    holder.checkIcon.setImageResource(item.checkResId)
                    // Only the selected question shows its check icon. The icon images are set on
                    // every bind, so a recycled row always gets the right picture.
                    holder.checkIcon.visibility = if (selectedPosition != null && selectedPosition == holder.bindingAdapterPosition) View.VISIBLE else View.GONE
                    holder.itemView.setOnClickListener(ItemClickListener(this, holder, 2))
                }
            }

            7 -> {
                when (getItemViewType(position)) {
                    0 -> {
                        (holder as ConsultationStepViewHolder).let {
                            val item = items[holder.bindingAdapterPosition] as ConsultationStepModel
                            holder.image.setImageResource(item.imageRes)
                            holder.title.text = item.title
                            holder.frame.run {
                                val params = layoutParams
                                params.height = itemSize
                                params.width = itemSize
                                layoutParams = params
                            }

                            holder.overlay.visibility = if (selectedPositions.contains(position)) View.VISIBLE else View.GONE
                            // Listener mode 3 makes SelectionTask cast to
                            // ConsultationStepViewHolder, which is the holder this branch binds.
                            holder.itemView.setOnClickListener(ItemClickListener(this, holder, 3))
                        }
                    }

                    1 -> {
                        (holder as FrameViewHolder).let {
                            // The row after the items gets only its height set to itemSize; its
                            // width stays as inflated.
                            holder.frame.run {
                                val params = layoutParams
                                params.height = itemSize
                                layoutParams = params
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The parameter viewType is the row type from getItemViewType; this.viewType, the layout mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            1 -> {
                when (viewType) {
                    0 -> {
                        ImageItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_consultation_quick, parent, false))
                    }

                    else -> {
                        val view = LayoutInflater.from(context).inflate(R.layout.item_consultation_quick_footer, parent, false)
                        val footer = QuickFooterViewHolder(view)
                        // the footer's frame is looked up but not kept
                        view.findViewById<FrameLayout>(R.id.frame)
                        footer
                    }
                }
            }

            3 -> {
                when (viewType) {
                    0 -> {
                        ConsultationPanelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_consultation, parent, false))
                    }

                    else -> {
                        // Mode 3 uses the placeholder layout for its single trailing row.
                        PlaceholderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_consultation_placeholder, parent, false))
                    }
                }
            }

            5 -> {
                QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_coffee, parent, false))
            }

            7 -> {
                when (viewType) {
                    0 -> {
                        ConsultationStepViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_consultation, parent, false))
                    }

                    2 -> {
                        PlaceholderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_consultation_placeholder, parent, false))
                    }

                    else -> {
                        // Row type 1 lands here, creating the FrameViewHolder that bind sizes; any
                        // row type other than 0 and 2 does too.
                        FrameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_consultation_header, parent, false))
                    }
                }
            }

            else -> {
                // Other modes inflate image rows, which matches getItemViewType returning 0 for
                // every position.
                ImageItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_consultation_quick, parent, false))
            }
        }
    }
}
