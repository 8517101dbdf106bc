package jp.co.tormedor.polaapp.models

import android.text.TextUtils

enum class QuestionTwoEnum(var resId: Int, var questionCd: String, var answerNo: String) {
    CHOICE_ONE(resId = 2131230870, questionCd = "lifecycle", answerNo = "01"),
    CHOICE_TWO(resId = 2131230871, questionCd = "lifecycle", answerNo = "02"),
    CHOICE_THREE(resId = 2131230872, questionCd = "lifecycle", answerNo = "03"),
    CHOICE_FOUR(resId = 2131230873, questionCd = "lifecycle", answerNo = "04"),
    CHOICE_FIVE(resId = 2131230874, questionCd = "lifecycle", answerNo = "05"),
    CHOICE_SIX(resId = 2131230875, questionCd = "lifecycle", answerNo = "06"),
    CHOICE_SEVEN(resId = 2131230876, questionCd = "lifecycle", answerNo = "07"),
    CHOICE_EIGHT(resId = 2131230877, questionCd = "lifecycle", answerNo = "08"),
    CHOICE_NINE(resId = 2131230878, questionCd = "lifecycle", answerNo = "09");

    companion object {
        /**
         * Single-code lookup. Unmatched codes fall back to CHOICE_ONE.
         */
        fun getTypeByAnswerNo(no: String): QuestionTwoEnum {
            for (qte: QuestionTwoEnum in values()) {
                if (TextUtils.equals(no, qte.answerNo)) {
                    return qte
                }
            }

            return CHOICE_ONE
        }

        /**
         * Takes several codes and returns indexes in declaration order, e.g. ["09","02"] gives [1,
         * 8]. Unmatched codes are dropped rather than mapped to 0.
         */
        fun getTypeIndexByAnswerNo(nos: List<String>): List<Int> {

            val list = mutableListOf<Int>()
            var index = 0

            for (item in values()) {
                for (no: String in nos) {
                    if (TextUtils.equals(no, item.answerNo)) {
                        list.add(index)
                    }
                }
                index++
            }

            return list

        }
    }
}
