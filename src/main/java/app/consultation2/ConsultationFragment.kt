/*
 * Runs a five-question consultation screen. onAttach builds the presenter, which holds every
 * answer. onCreate fills those answers from the arguments' pre-answer and then from the saved
 * bundle, and onViewCreated uses consultationType to pick which screen to rebuild. Each
 * setupQuestion method sets consultationType, the title texts and its choice views: a RecyclerView
 * adapter for questions one to three, hand-built rows for question four and two linked spinners
 * for question five. It then highlights the step button and fades in the title.
 * onSaveInstanceState writes the answers back under the keys onCreate reads, so onAttach must run
 * before onCreate, and the setup methods only work after onCreateView has set binding.
 */
package app.consultation2

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.views.BaseView
import app.di.AppContainerProvider
import app.error.AppError
import app.startup.HomePresenter
import app.consultation.ConsultationAdapter
import app.databinding.BaseConsultationBinding
import app.databinding.ImageCardBinding
import app.ui.listeners.BaseDialogActivity
import app.animation.fadeIn
import app.animation.fadeOut
import app.animation.hide
import app.widget.ConsultationStepView
import kotlin.jvm.internal.Ref

import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.models.ConsultationStepModel
import jp.co.tormedor.polaapp.models.QuestionFiveRelaxEnum
import jp.co.tormedor.polaapp.models.QuestionFiveStartEnum
import jp.co.tormedor.polaapp.models.QuestionFourEnum
import jp.co.tormedor.polaapp.models.QuestionOneEnum
import jp.co.tormedor.polaapp.models.QuestionThreeEnum
import jp.co.tormedor.polaapp.models.QuestionTwoEnum
import jp.co.tormedor.polaapp.models.QuestionnaireParentModel
import jp.co.tormedor.polaapp.views.NonScrollableGridLayoutManager

/**
 * Every view access goes through binding, so none of the setup methods may run before
 * onCreateView. The answers themselves are stored on the presenter, not in this fragment.
 */
class ConsultationFragment : BaseFragment(), BaseView {
    lateinit var presenter: HomePresenter
    /**
     * Each setup method replaces this adapter, and scrollListener always reads whichever adapter
     * was set last.
     */
    lateinit var adapter: ConsultationAdapter
    lateinit var binding: BaseConsultationBinding
    var skipPreConsultation: Boolean = false
    /**
     * Set in onViewCreated before any setup method runs, because the adapters and the
     * question-four rows use it as the width of one choice.
     */
    var itemWidth: Int = 0

    // コンテキストが入った時
    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here rather than in the constructor because requireContext only works once the
        // fragment is attached. All four repositories come from the same app container.
        presenter =
            HomePresenter(
                this,
                AppContainerProvider.from(requireContext()).container().apiRepository(),
                AppContainerProvider.from(requireContext()).container().treasureDataRepository.value,
                AppContainerProvider.from(requireContext()).container().karteRepository.value,
                AppContainerProvider.from(requireContext()).container().encryptedConfigRepository()
            )
    }

    // onCreate
    @Override
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // skipPreConsultation をセット
        var arguments = this.arguments
        // getBoolean returns false when the key is absent, so the start screen is shown by
        // default.
        skipPreConsultation = arguments?.getBoolean("SKIP_PRE_CONSULTATION") ?: false
        arguments = this.arguments
        if (arguments != null) {
            // From API 33 the typed getSerializable reads the pre-answer. Below that, it is
            // read with getSerializable under "CONSULTATION_PRE_ANSWER".
            val preAnswer =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable("CONSULTATION_PRE_ANSWER", QuestionnaireParentModel::class.java)
                } else {
                    arguments.getSerializable("CONSULTATION_PRE_ANSWER") as? QuestionnaireParentModel
                }
            if (preAnswer != null) {
                // An answer is matched to a question by comparing item.questionCd with the questionCd
                // of that enum's first constant. Answers with no match are ignored. An empty
                // answerNos leaves the presenter value unchanged. Single-choice questions and the
                // question-five labels read only the first answer number.
                for (item in preAnswer.answerList) {
                    // For example, if item.questionCd equals
                    // QuestionOneEnum.CHOICE_ONE.questionCd, answerNos[0] is turned into the index
                    // stored as questionOneIndex.
                    if (TextUtils.equals(item.questionCd, QuestionOneEnum.CHOICE_ONE.questionCd)) {
                        if (item.answerNos.isNotEmpty()) {
                            presenter.questionOneIndex =
                                QuestionOneEnum.getTypeIndexByAnswerNo(item.answerNos[0])
                        }
                    } else if (TextUtils.equals(item.questionCd, QuestionTwoEnum.CHOICE_ONE.questionCd)) {
                        if (item.answerNos.isNotEmpty()) {
                            // Questions two and four allow several answers, so the whole answerNos
                            // list is converted into a list of positions.
                            presenter.questionTwoPositions =
                                QuestionTwoEnum.getTypeIndexByAnswerNo(item.answerNos).toMutableList()
                        }
                    } else if (TextUtils.equals(item.questionCd, QuestionThreeEnum.CHOICE_ONE.questionCd)) {
                        if (item.answerNos.isNotEmpty()) {
                            presenter.questionThreeIndex =
                                QuestionThreeEnum.getTypeIndexByAnswerNo(item.answerNos[0])
                        }
                    } else if (TextUtils.equals(item.questionCd, QuestionFourEnum.CHOICE_ONE.questionCd)) {
                        if (item.answerNos.isNotEmpty()) {
                            presenter.questionFourPositions =
                                QuestionFourEnum.getTypeIndexByAnswerNo(item.answerNos).toMutableList()
                        }
                    } else if (TextUtils.equals(item.questionCd, QuestionFiveStartEnum.MON.questionCd)) {
                        if (item.answerNos.isNotEmpty()) {
                            presenter.startLabel =
                                QuestionFiveStartEnum.getWeekLabelByAnswerNo(item.answerNos[0])
                        }
                    } else if (TextUtils.equals(item.questionCd, QuestionFiveRelaxEnum.MON.questionCd)) {
                        if (item.answerNos.isNotEmpty()) {
                            presenter.relaxLabel =
                                QuestionFiveRelaxEnum.getWeekLabelByAnswerNo(item.answerNos[0])
                        }
                    }
                }
            }
        }
        // Runs after the pre-answer block, so on recreation the saved values overwrite anything
        // taken from the arguments. A missing int key reads as 0, and a missing array becomes an
        // empty list.
        if (bundle != null) {
            presenter.questionOneIndex = bundle.getInt("CONSULTATION_ONE_SELECT_POSITION")
            // 問2が複数選択の為ArrayListとして復元
            val initialPositions = bundle.getIntArray("CONSULTATION_TWO_SELECT_POSITIONS")
            presenter.questionTwoPositions = initialPositions?.toMutableList() ?: arrayListOf()
            presenter.questionThreeIndex = bundle.getInt("CONSULTATION_THREE_SELECT_POSITION")
            presenter.questionFourIndex = bundle.getInt("CONSULTATION_FOUR_SELECT_POSITION")
            val initialFourPositions = bundle.getIntArray("CONSULTATION_FOUR_SELECT_POSITIONS")
            presenter.questionFourPositions = initialFourPositions?.toMutableList() ?: arrayListOf()
            // The "" default keeps startLabel and relaxLabel non-null when the key is missing.
            presenter.startLabel =
                bundle.getString("CONSULTATION_FIVE_SELECT_START_DATE", "")
            presenter.relaxLabel =
                bundle.getString("CONSULTATION_FIVE_SELECT_RELAX_DATE", "")
        }
    }

    /**
     * 現在の測定ステップ
     * 0：開始画面
     * 1：問1
     * 3：問2
     * 5：問3
     * 7：問4
     * 9：問5
     * 10：開始レイアウトのアニメーション中
     */
    var consultationType: Int = 0

    // 画面生成時
    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BaseConsultationBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    // 復元用データ保存
    @Override
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate and onViewCreated. Note that
        // presenter.questionFourIndex is stored under the FOUR key.
        outState.putInt("CURRENT_CONSULTATION_TYPE", consultationType)
        outState.putInt("CONSULTATION_ONE_SELECT_POSITION", presenter.questionOneIndex)
        // A Bundle cannot hold a MutableList<Int>, so both multi-select lists are stored as
        // IntArray and turned back into lists in onCreate.
        outState.putIntArray("CONSULTATION_TWO_SELECT_POSITIONS", presenter.questionTwoPositions.toIntArray())
        outState.putInt("CONSULTATION_THREE_SELECT_POSITION", presenter.questionThreeIndex)
        outState.putInt("CONSULTATION_FOUR_SELECT_POSITION", presenter.questionFourIndex)
        outState.putIntArray("CONSULTATION_FOUR_SELECT_POSITIONS", presenter.questionFourPositions.toIntArray())
        outState.putString("CONSULTATION_FIVE_SELECT_START_DATE", presenter.startLabel)
        outState.putString("CONSULTATION_FIVE_SELECT_RELAX_DATE", presenter.relaxLabel)
    }

    // 画面生成後
    @Override
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Worked example: if pix12 were 12 px, pix20 20 px and the screen 1080 px wide, then
        // totalPadding = 72, horizontalPadding = 40 and itemWidth = (1080 - 72 - 40) / 3 = 322.
        // The division is integer, so any remainder is dropped.
        val totalPadding = (resources.getDimensionPixelSize(R.dimen.pix12) * 6)
        val horizontalPadding = (resources.getDimensionPixelSize(R.dimen.pix20) * 2)
        // 画面幅
        val screenWidth = resources.displayMetrics.widthPixels
        // ボタン一辺の長さ
        itemWidth = (screenWidth - totalPadding - horizontalPadding) / 3

        if (bundle != null) {
            consultationType = bundle.getInt("CURRENT_CONSULTATION_TYPE", 0)
            // Steps 2, 4, 6 and 8 restore to the same question as the step before them. Step 10
            // means the start layout was fading out. The large animation is hidden and the fade is
            // run again, and it ends in the finish video. Any other value shows nothing.
            when (consultationType) {
                // Step 0 was the start screen, so its animation and delayed text are started again
                // from the beginning.
                0 -> setupStartScreen()
                // showStartLayout runs first so the views are in their post-intro state before the
                // question is drawn.
                1, 2 -> {
                    showStartLayout()
                    setupQuestionOne()
                }
                3, 4 -> {
                    showStartLayout()
                    setupQuestionTwo()
                }
                5, 6 -> {
                    showStartLayout()
                    setupQuestionThree()
                }
                7, 8 -> {
                    showStartLayout()
                    setupQuestionFour()
                }
                9 -> {
                    showStartLayout()
                    setupQuestionFive()
                }
                10 -> {
                    // アニメーション中だった場合
                    binding.siriAnim.visibility = View.GONE

                    // startSiriAnimation sets consultationType back to 10, so another save during
                    // the fade restores the same way.
                    startSiriAnimation()
                }
                else -> {}
            }
        } else {
            // skipPreConsultation が trueの場合、開始画面をスキップして問1を表示
            if (skipPreConsultation) {
                // These are the same four view changes as showStartLayout, done inline before
                // question one is set up.
                binding.siriAnim.visibility = View.GONE
                binding.frame2.hide()
                binding.siriSmallAnim.visibility = View.VISIBLE
                binding.layoutConsultationStart.visibility = View.VISIBLE
                setupQuestionOne()
            } else {
                setupStartScreen()
            }
        }
        // Attached on every path, including the restore branches. The numbers tell the shared
        // ConsultationClickListener which button called it.
        binding.included1.backButton.setOnClickListener(ConsultationClickListener(this, 5))
        binding.included1.nextButton.setOnClickListener(ConsultationClickListener(this, 0))
    }

    /**
     * 測定画面　開始ページ　表示
     */
    fun showStartLayout() {
        // Hides the large animation and frame2 and shows the small character and the question
        // area, the state the views are in once the intro has finished.
        binding.siriAnim.visibility = View.GONE
        binding.frame2.hide()
        binding.siriSmallAnim.visibility = View.VISIBLE
        binding.layoutConsultationStart.visibility = View.VISIBLE
    }

    /**
     * 開始ページ　設定
     */
    fun setupStartScreen() {
        // The text step is posted 500 ms after the large animation starts. The yes and no buttons
        // reuse ConsultationClickListener with codes 1 and 2.
        binding.siriAnim.playAnimation()
        val delayOffset: Long = 500
        binding.textView2.postDelayed(StepRunnable(this, binding.textView2, 0), delayOffset)
        binding.included2.yesButton.setOnClickListener(ConsultationClickListener(this, 1))
        binding.included2.noButton.setOnClickListener(ConsultationClickListener(this, 2))
    }

    // 開始レイアウトのアニメーションを開始する
    fun startSiriAnimation() {
        // Set before the fade starts, so a state save during the fade records 10 and onViewCreated
        // runs the fade again. When the fade ends, BindingUpdateTask(this, 6) runs.
        consultationType = 10
        binding.layoutConsultationStart.fadeOut(onEnd = BindingUpdateTask(this, 6))
        binding.siriSmallAnim.pauseAnimation()
    }

    /**
     * Siri動作用　Lotieファイルの再生
     */
    fun playMotion(type: String) {
        // Any type other than "talk", "default" or "read" falls back to the default motion file.
        when (type) {
            "talk" -> binding.siriSmallAnim.setAnimation("motion_talk.json")
            "default" -> binding.siriSmallAnim.setAnimation("motion_default.json")
            "read" -> binding.siriSmallAnim.setAnimation("motion_reading.json")
            else -> binding.siriSmallAnim.setAnimation("motion_default.json")
        }
        // Called after setAnimation so the newly loaded file starts playing.
        binding.siriSmallAnim.playAnimation()
    }

    /* ---------------------- ConsultationView ---------------------- */
    @Override
    override fun showLoading() {
        // Does nothing when the host activity is not a BaseDialogActivity. The isShowing check
        // stops a second show call on a dialog that is already visible.
        if (activity is BaseDialogActivity) {
            val activity: BaseDialogActivity = activity as BaseDialogActivity
            val dialog = activity.dialogLazy.value
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    @Override
    override fun hideProgress() {
        setProgressVisible(false)
        setProgressVisible(true)
    }

    fun showError(error: AppError, finishSelf: Boolean) {
        // TextUtils.isEmpty returns true for null, so the !! only runs on a non-null message.
        // Otherwise the error's message resource is used.
        val message =
            if (!TextUtils.isEmpty(error.message)) error.message!! else getString(error.messageResId)
        BaseFragment.showDialog(
            this,
            getString(error.titleResId),
            message,
            ErrorDialogListener(error, this, finishSelf)
        )
    }

    /**
     * 問1のレイアウトを設定する
     */
    fun setupQuestionOne() {
        // ボタンが存在しない場合は何もしない
        if (binding.included1.nextButton == null) return
        // Set first because both the adapter constructor and updateSelectedType read the current
        // step.
        consultationType = 1
        playMotion("talk")
        binding.textView3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val titleText = getString(R.string.question_one)
        val subTitleText = getString(R.string.select_description)
        binding.textView3.text = titleText
        binding.textView4.text = subTitleText

        // Stringリソースを取得しリスト化
        val items = QuestionOneEnum.entries.map { it.resId }
        // 固定グリッドレイアウト設定
        binding.recycler.setLayoutManager(NonScrollableGridLayoutManager(requireContext())
            .apply {
                // The grid's span sizes come from a ConsultationStepAdapter built over the same
                // resource-id list that the adapter shows.
                spanSizeLookup = ConsultationStepAdapter(items.toMutableList())
            })
        // A single-choice adapter. Selection changes go to SelectionChangeListener with code 1.
        adapter = ConsultationAdapter(
            requireContext(),
            consultationType,
            itemWidth,
            QuestionOneEnum.entries.map { it.resId }.toMutableList(),
            SelectionChangeListener(this, 1)
        )
        // 以前に選択したindexがあれば復元
        adapter.selectedPosition = presenter.questionOneIndex
        binding.recycler.setAdapter(adapter)
        // Removed before it is added, so going through the setup methods more than once on the
        // same RecyclerView never registers the listener twice.
        binding.recycler.removeOnScrollListener(scrollListener)
        binding.recycler.addOnScrollListener(scrollListener)
        updateSelectedType(consultationType)
        // The fade's end action is StateAction with code 12; each question passes its own code.
        binding.textView3.fadeIn(onEnd = StateAction(this, 12))
    }

    /**
     * 問2のレイアウトを設定する
     */
    fun setupQuestionTwo() {
        // ボタンが存在しない場合は何もしない
        if (binding.included1.nextButton == null) return
        consultationType = 3
        playMotion("talk")
        // タイトル文言のリサイズ・太字設定
        binding.textView3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        // Spannableを使用してテキストサイズを変更
        val questionTwo = getString(R.string.question_two)
        // Styling uses fixed character offsets, so question_two must be at least 19 characters
        // long, because setSpan rejects an end past the text. AbsoluteSizeSpan(..., true) reads
        // the size in dp: the first 19 characters are 16 dp and bold, the rest 12 dp.
        val spannableString = SpannableString(questionTwo)
        spannableString.setSpan(AbsoluteSizeSpan(16, true), 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 最初の19文字
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(12, true), 19, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 残りの文字
        // Spannableを設定
        binding.textView3.text = spannableString

        val subTitleText = getString(R.string.select_description_multi)
        binding.textView4.text = subTitleText

        // 選択肢のリストを作成
        val questionList = mutableListOf<ConsultationStepModel>()
        // string-arrayから選択肢を取得
        val allQuestions = resources.getStringArray(R.array.quetions_two)
        // Text and image are paired by position: array item 0 gets
        // QuestionTwoEnum.entries[0].resId, and so on. The string array must therefore have no
        // more items than the enum has entries.
        allQuestions.forEachIndexed { index, text ->
            // QuestionTwoEnum内の対応する画像を取得
            val imageRes = QuestionTwoEnum.entries[index].resId
            questionList.add(ConsultationStepModel(text, imageRes))
        }
        // レイアウト設定
        binding.recycler.setLayoutManager(NonScrollableGridLayoutManager(requireContext()))
        // The named onMultiSelect argument makes this the multi-select form. Restoring goes
        // through selectedPositions rather than selectedPosition.
        adapter = ConsultationAdapter(
            requireContext(),
            consultationType,
            itemWidth,
            questionList.toMutableList(),
            onMultiSelect = SelectionChangeListener(this, 2)
        )
        // 以前に選択したindexがあれば復元
        adapter.selectedPositions = presenter.questionTwoPositions
        binding.recycler.setAdapter(adapter)
        binding.recycler.removeOnScrollListener(scrollListener)
        binding.recycler.addOnScrollListener(scrollListener)
        updateSelectedType(consultationType)
        binding.textView3.fadeIn(onEnd = StateAction(this, 0))
    }

    /**
     * 問3のレイアウトを設定する
     */
    fun setupQuestionThree() {
        // ボタンが存在しない場合は何もしない
        if (binding.included1.nextButton == null) return
        consultationType = 5
        playMotion("talk")

        binding.textView3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val titleText = getString(R.string.question_three)
        val subTitleText = getString(R.string.select_description_three)
        binding.textView3.text = titleText
        binding.textView4.text = subTitleText

        // レイアウト設定
        binding.recycler.setLayoutManager(LinearLayoutManager(requireContext()))
        adapter =
            ConsultationAdapter(
                requireContext(),
                consultationType,
                itemWidth,
                QuestionThreeEnum.values().toMutableList(),
                SelectionChangeListener(this, 0)
            )
        // 以前に選択したindexがあれば復元
        adapter.selectedPosition = presenter.questionThreeIndex
        binding.recycler.setAdapter(adapter)
        binding.recycler.removeOnScrollListener(scrollListener)
        binding.recycler.addOnScrollListener(scrollListener)
        updateSelectedType(consultationType)
        binding.textView3.fadeIn(onEnd = StateAction(this, 10))
    }

    /**
     * 問4のレイアウトを設定する
     *
     * 選択肢を横3つずつ並べ、最後の空きは空の選択肢で埋める
     */
    fun setupQuestionFour() {
        // Unlike the first three questions, this step builds its choice rows by hand inside
        // consultationView instead of using the RecyclerView.
        if (binding.included1.nextButton == null) return
        consultationType = 7
        playMotion("talk")
        binding.textView3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        // Spannableを使用してテキストサイズを変更
        val questionFour = getString(R.string.question_four)
        val spannableString = SpannableString(questionFour)
        spannableString.setSpan(AbsoluteSizeSpan(16, true), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 最初の12文字
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(12, true), 12, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 残りの文字

        // Spannableを設定
        binding.textView3.text = spannableString

        val subTitleText = getString(R.string.select_description_four)
        binding.textView4.text = subTitleText

        // 画像リソースからアイテムリストを作成
        val questionList = mutableListOf<ConsultationStepModel>()
        val allQuestions = resources.getStringArray(R.array.quetions_four) // string-arrayに選択肢をリスト化
        allQuestions.forEachIndexed { index, text ->
            // QuestionFourEnum内の対応する画像を取得
            val imageRes = QuestionFourEnum.entries[index].resId
            questionList.add(ConsultationStepModel(text, imageRes)) // ConsultationStepModelリストに追加
        }
        // The blank filler item has an empty title and image -1. Its empty title is what hides its
        // check mark and skips setting any image or text.
        questionList.add(ConsultationStepModel("", -1))
        val container = binding.consultationView
        // Clears earlier rows so that coming back to this step does not add a second set.
        container.removeAllViews()
        binding.scrollView.setScroll(true)
        val itemsPerRow = 3
        // 横3つずつLinearLayoutを作成
        for (i in 0 until (questionList.size / itemsPerRow)) {
            val context: Context = requireContext()
            val rowLayout = LinearLayout(context)
            rowLayout.setOrientation(LinearLayout.HORIZONTAL)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            rowLayout.setLayoutParams(layoutParams)
            rowLayout.setClipChildren(false)
            // 1行に3つの選択肢を追加
            for (j in 0 until itemsPerRow) {
                // Flat position in questionList: row 1, column 2 gives 1 * 3 + 2 = 5. This same
                // value is passed to the click listener and checked against the presenter's
                // positions.
                val index = i * itemsPerRow + j
                // 選択肢のViewを動的に生成
                val bodyButton = ConsultationStepView(context)
                val screenWidth = bodyButton.resources.displayMetrics.widthPixels
                val totalPadding = (bodyButton.resources.getDimensionPixelSize(R.dimen.pix12) * 6)
                val horizontalPadding = (bodyButton.resources.getDimensionPixelSize(R.dimen.pix20) * 2)
                // Uses the same formula as itemWidth in onViewCreated. The result sets the inner
                // contentFrame width, while the outer view's width comes from itemWidth.
                val itemSize = (screenWidth - totalPadding - horizontalPadding) / 3
                val inflater = LayoutInflater.from(context)
                // This local binding shadows the fragment's binding inside the inner loop, so
                // binding.checkView and the other fields below refer to the card. The card is
                // attached straight into bodyButton.
                val binding: ImageCardBinding =
                    ImageCardBinding.inflate(inflater, bodyButton, true)

                val params = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

                // マージンを設定
                params.leftMargin = resources.getDimensionPixelSize(R.dimen.pix12)
                params.rightMargin = resources.getDimensionPixelSize(R.dimen.pix12)
                params.bottomMargin = resources.getDimensionPixelSize(R.dimen.pix12)
                params.topMargin = resources.getDimensionPixelSize(R.dimen.pix12)
                bodyButton.layoutParams = params
                bodyButton.setOnClickListener(StepClickListener(questionList, index, this))
                rowLayout.addView(bodyButton)

                val stepData = questionList[index]
                // Selection is keyed by the flat index in questionList, so the order of
                // R.array.quetions_four must stay aligned with the indices stored in
                // presenter.questionFourPositions.
                val selected = presenter.questionFourPositions.contains(index)
                val itemLayoutParams = binding.contentFrame.layoutParams
                itemLayoutParams.width = itemSize
                binding.contentFrame.setLayoutParams(itemLayoutParams)
                // Only real choices get an image, text and a check mark that matches the saved
                // selection.
                if (stepData.title.isEmpty()) {
                    binding.checkView.visibility = View.GONE
                } else {
                    binding.answerImage.setImageResource(stepData.imageRes)
                    binding.answerText.text = stepData.title
                    binding.checkView.visibility = if (selected) View.VISIBLE else View.GONE
                }

            }
            container.addView(rowLayout)
        }
        // Scrolls back to the top, so a restored or revisited step always starts at its first row.
        binding.scrollView.smoothScrollTo(0, 0)
        updateSelectedType(consultationType)
        binding.textView3.fadeIn(onEnd = StateAction(this, 1))
    }

    /**
     * 問5のレイアウトを設定する
     */
    fun setupQuestionFive() {
        // ボタンが存在しない場合は何もしない
        if (binding.included1.nextButton == null) return
        // Both start at -1 and are wrapped in IntRefs below; the spinner listeners update those
        // refs, not these locals.
        var start = -1
        var relax = -1
        consultationType = 9

        playMotion("talk")
        // リサイズ・太字設定
        binding.textView3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val titleText = getString(R.string.question_five)
        binding.textView3.text = titleText
        updateSelectedType(consultationType)

        // 開始側の選択肢設定
        var startLabels = QuestionFiveStartEnum.getWeekLabels(presenter.relaxLabel)
        val startAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, startLabels)
        startAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner2.adapter = startAdapter
        // 以前に選択したindexがあれば復元
        val startPosition = startLabels.indexOf(presenter.startLabel)
        binding.spinner2.setSelection(startPosition)

        // 開始側の選択に応じた終了側の選択肢を取得
        var relaxLabels = QuestionFiveRelaxEnum.getWeekLabels(presenter.startLabel)

        val relaxAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, relaxLabels)
        relaxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner1.adapter = relaxAdapter
        // 以前に選択したindexがあれば復元
        val relaxPosition = relaxLabels.indexOf(presenter.relaxLabel)
        binding.spinner1.setSelection(relaxPosition)

        // The listeners store the chosen days and show their images; each rebuilds the other
        // spinner's days from its choice.
        val startIndex = Ref.IntRef().apply { element = start }
        val relaxIndex = Ref.IntRef().apply { element = relax }
        val startLabelsRef = Ref.ObjectRef<List<String>>().apply { element = startLabels }
        val relaxLabelsRef = Ref.ObjectRef<List<String>>().apply { element = relaxLabels }
        binding.spinner2.onItemSelectedListener =
            StartWeekSelectListener(startIndex, this, startLabelsRef, relaxLabelsRef, relaxAdapter, relaxIndex)
        binding.spinner1.onItemSelectedListener =
            RelaxWeekSelectListener(relaxIndex, this, relaxLabelsRef, startLabelsRef, startAdapter, startIndex)
        // relative2 and relative1 reuse ConsultationClickListener with codes 3 and 4.
        binding.relative2.setOnClickListener(ConsultationClickListener(this, 3))
        binding.relative1.setOnClickListener(ConsultationClickListener(this, 4))
        binding.textView3.fadeIn(onEnd = StateAction(this, 11))
    }

    // スクロールの進行度に応じてインジケーターの位置を更新する
    val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Moves frame4 along the recycler width in step with scrolling. Example: 10 items with
            // positions 2 to 5 visible gives visibleItemCount = 4 and scrollRange = 6, so progress
            // is 2 / 6 ≈ 0.33. With a 900 px recycler and a 300 px thumb, translationX ≈ 200.
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)

                val recyclerView = binding.recycler
                // Reads the adapter field at scroll time, so it always measures the list from the
                // most recent setup.
                val totalItemCount = adapter.itemCount
                // レイアウトマネージャーが初期化されているか確認
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager == null) {
                    return // LayoutManager 初期化されていない場合直ぐにリターン
                }
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount =
                    layoutManager.findLastVisibleItemPosition() - firstVisibleItemPosition + 1
                // スクロールインジケーターの更新
                val indicatorWidth = binding.recycler.width.toFloat()
                val indicatorThumbWidth = binding.frame4.width.toFloat()
                val scrollRange = totalItemCount - visibleItemCount

                // When every item fits on screen, scrollRange is 0 or less, and the thumb keeps
                // its last position instead of dividing by zero.
                if (scrollRange > 0) {
                    val scrollProgress = firstVisibleItemPosition.toFloat() / scrollRange
                    val translationX = scrollProgress * (indicatorWidth - indicatorThumbWidth)
                    binding.frame4.setTranslationX(translationX)
                }
            }
        }

    /**
     * 現在の設問に対応するボタンを選択状態にする
     * @param id Int：現在の測定ステップ
     */
    fun updateSelectedType(id: Int) {
        // All five buttons are cleared first so that at most one is left selected. Steps 0 and 10
        // fall into else and leave all five cleared.
        binding.included1.choiceOneButton.setSelected(false)
        binding.included1.choiceTwoButton.setSelected(false)
        binding.included1.choiceThreeButton.setSelected(false)
        binding.included1.choiceFourButton.setSelected(false)
        binding.included1.choiceFiveButton.setSelected(false)

        when (id) {
                // Each odd step and the even step after it light the same button, matching how
                // onViewCreated restores steps 2, 4, 6 and 8.
                1, 2 -> binding.included1.choiceOneButton.setSelected(true)
                3, 4 -> binding.included1.choiceTwoButton.setSelected(true)
                5, 6 -> binding.included1.choiceThreeButton.setSelected(true)
                7, 8 -> binding.included1.choiceFourButton.setSelected(true)
                9 -> binding.included1.choiceFiveButton.setSelected(true)
                else -> return
            }
    }
}
