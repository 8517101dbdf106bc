/*
 * Moshi-mapped questionnaire payload holding a version, defaulting to 1, and the per-question
 * answer list.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.Json
import java.io.Serializable

data class QuestionnaireParentModel(
    @Json(name = "questionnaire_version") val version: Int = 1,
    @Json(name = "questionnaire_answers_list") val answerList: List<QuestionnaireChildModel> = ArrayList()
) : Serializable
