package jp.co.tormedor.polaapp.models

import android.text.TextUtils

enum class QuestionOneEnum(var resId: Int, var questionCd: String, var answerNo: String) {
    CHOICE_ONE(resId = 2131230861, questionCd = "skin_trouble_most", answerNo = "01"),
    CHOICE_TWO(resId = 2131230862, questionCd = "skin_trouble_most", answerNo = "02"),
    CHOICE_THREE(resId = 2131230863, questionCd = "skin_trouble_most", answerNo = "03"),
    CHOICE_FOUR(resId = 2131230864, questionCd = "skin_trouble_most", answerNo = "04"),
    CHOICE_FIVE(resId = 2131230865, questionCd = "skin_trouble_most", answerNo = "05"),
    CHOICE_SIX(resId = 2131230866, questionCd = "skin_trouble_most", answerNo = "06"),
    CHOICE_SEVEN(resId = 2131230867, questionCd = "skin_trouble_most", answerNo = "07"),
    CHOICE_EIGHT(resId = 2131230868, questionCd = "skin_trouble_most", answerNo = "08"),
    CHOICE_NINE(resId = 2131230869, questionCd = "skin_trouble_most", answerNo = "09");

    companion object {
        /**
         * An unknown or differently formatted code, such as "1" for "01", falls back to
         * CHOICE_ONE, so a real choice one can't be told from no match.
         */
        fun getTypeByAnswerNo(no: String): QuestionOneEnum {
            for (qoe: QuestionOneEnum in values()) {
                if (TextUtils.equals(no, qoe.answerNo)) {
                    return qoe
                }
            }

            return CHOICE_ONE
        }

        /**
         * Returns the declaration position, e.g. "04" gives 3. Unmatched codes give 0, the same as
         * CHOICE_ONE.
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
