package app.consultation2

/**
 * Writes each received height into the captured layout params and reassigns them to linear1 so the
 * view lays out again.
 */
class LayoutHeightUpdater(
    private val params: android.view.ViewGroup.LayoutParams,
    private val owner: ConsultationFragment
): kotlin.jvm.functions.Function1<Int, Unit> {
    override fun invoke(height: Int) {
        params.height = height
        owner.binding.linear1.layoutParams = params
    }
}
