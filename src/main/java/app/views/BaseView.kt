package app.views

/**
 * A screen that a presenter reports to: it shows that a request is under way.
 */
interface BaseView {
    fun showLoading()
}
