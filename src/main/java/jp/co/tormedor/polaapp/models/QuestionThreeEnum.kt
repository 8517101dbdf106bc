package jp.co.tormedor.polaapp.models

import android.text.TextUtils

/**
 * Choices of "skin_care_interest". Each carries two resource ids, resId and checkResId.
 */
enum class QuestionThreeEnum(var resId: Int, var checkResId: Int, var questionCd: String, var answerNo: String) {
    CHOICE_ONE(resId = 2131230879, checkResId = 2131230880, questionCd = "skin_care_interest", answerNo = "01"),
    CHOICE_TWO(resId = 2131230881, checkResId = 2131230882, questionCd = "skin_care_interest", answerNo = "02"),
    CHOICE_THREE(resId = 2131230883, checkResId = 2131230884, questionCd = "skin_care_interest", answerNo = "03"),
    CHOICE_FOUR(resId = 2131230885, checkResId = 2131230886, questionCd = "skin_care_interest", answerNo = "04");

    companion object {
        /**
         * Unmatched codes fall back to CHOICE_ONE.
         */
        fun getTypeByAnswerNo(no: String): QuestionThreeEnum {
            for (qte: QuestionThreeEnum in values()) {
                if (TextUtils.equals(no, qte.answerNo)) {
                    return qte
                }
            }

            return CHOICE_ONE
        }

        /**
         * Returns the declaration position, e.g. "03" gives 2. An unmatched code gives 0, the same
         * as CHOICE_ONE.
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
