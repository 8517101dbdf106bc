/*
 * Maps QuestionnaireParentModel to JSON with the keys "questionnaire_version" (an Int) and
 * "questionnaire_answers_list" (a list of child models). The list goes through a Moshi-supplied
 * adapter that resolves an adapter for QuestionnaireChildModel, so each element is parsed as a
 * nested object. As in the child adapter, a bitmask of present keys chooses between the primary
 * constructor and the reflectively found, cached defaults constructor.
 */
package jp.co.tormedor.polaapp.models

import app.json.NamedJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.`internal`.DefaultConstructorMarker

class KotshiQuestionnaireParentModelJsonAdapter(moshi: Moshi) : NamedJsonAdapter<QuestionnaireParentModel>("KotshiJsonAdapter(QuestionnaireParentModel)") {
    @Volatile
    private var defaultConstructor: Constructor<QuestionnaireParentModel>? = null
    private val options = JsonReader.Options.of("questionnaire_version", "questionnaire_answers_list")
    private val answerListAdapter: JsonAdapter<List<QuestionnaireChildModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, QuestionnaireChildModel::class.java), emptySet(), "answerList")

    override fun fromJson(reader: JsonReader): QuestionnaireParentModel? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<QuestionnaireParentModel>()
        reader.beginObject()
        // Each cleared bit marks a property read from JSON; set bits fall back to the default value.
        var mask = -1
        // 0 is only a starting value for the primitive parameter. When the key is absent, bit 0
        // stays set and the defaults constructor substitutes the declared default.
        var version: Int = 0
        var answerList: List<QuestionnaireChildModel>? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        // nextInt reads the number as an Int, so a non-integral or out-of-range
                        // value makes the reader throw instead of rounding.
                        version = reader.nextInt()
                        mask = mask and 1.inv()
                    }
                }
                1 -> {
                    answerList = answerListAdapter.fromJson(reader)
                    if (answerList != null) mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with only "questionnaire_answers_list" leaves mask at -2, so the
        // else branch runs with version 0 and mask -2.
        return if (mask == -4) {
            QuestionnaireParentModel(
                version = version,
                answerList = answerList!!
            )
        } else {
            val constructor = defaultConstructor ?: QuestionnaireParentModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { defaultConstructor = it }
            constructor.newInstance(version, answerList, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuestionnaireParentModel?) {
        val value = value_ ?: run { writer.nullValue(); return }
        writer.beginObject()
        // The version is written as a JSON number, matching nextInt on the read side.
        writer.name("questionnaire_version").value(value.version)
        writer.name("questionnaire_answers_list")
        answerListAdapter.toJson(writer, value.answerList)
        writer.endObject()
    }
}
