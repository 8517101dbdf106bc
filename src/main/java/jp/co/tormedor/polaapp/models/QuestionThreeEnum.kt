/*
 * Maps the four choices of the "skin_care_interest" question to an unchecked drawable, a checked
 * drawable and an answer code. Lookup by code returns CHOICE_ONE or index 0 when nothing matches,
 * which is the same result as for "01".
 */
package jp.co.tormedor.polaapp.models

import android.text.TextUtils
import jp.co.tormedor.polaapp.R

enum class QuestionThreeEnum(var resId: Int, var checkResId: Int, var questionCd: String, var answerNo: String) {
    CHOICE_ONE(resId = R.drawable.question_three_01, checkResId = R.drawable.question_three_01_checked, questionCd = "skin_care_interest", answerNo = "01"),
    CHOICE_TWO(resId = R.drawable.question_three_02, checkResId = R.drawable.question_three_02_checked, questionCd = "skin_care_interest", answerNo = "02"),
    CHOICE_THREE(resId = R.drawable.question_three_03, checkResId = R.drawable.question_three_03_checked, questionCd = "skin_care_interest", answerNo = "03"),
    CHOICE_FOUR(resId = R.drawable.question_three_04, checkResId = R.drawable.question_three_04_checked, questionCd = "skin_care_interest", answerNo = "04");

    companion object {
        fun getTypeByAnswerNo(no: String): QuestionThreeEnum {
            for (choice: QuestionThreeEnum in values()) {
                if (TextUtils.equals(no, choice.answerNo)) {
                    return choice
                }
            }

            return CHOICE_ONE
        }

        /**
         * The index counts from zero in declaration order, so "04" gives 3, the last valid
         * position.
         */
        fun getTypeIndexByAnswerNo(no: String): Int {

            var index = 0

            for (item in values()) {
                if (TextUtils.equals(no, item.answerNo)) {
                    return index
                }
                index++
            }

            return 0

        }
    }
}
