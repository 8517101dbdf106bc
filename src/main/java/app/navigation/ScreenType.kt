package app.navigation

/**
 * What a routed screen is, and so where and how the main screen shows it. [type] is the number the
 * web content loader checks: a popup page (4) is loaded as it is, without the member id.
 */
enum class ScreenType(val type: Int) {
    NONE(0),
    MAIN_CONTENT(1),
    INTRODUCTION(2),
    CONSULTATION(3),
    POPUP(4),
    MEMBERS_CARD(5),
    APP_HOME(6),
    URL_WINDOW(7),
    URL_DEFAULT(8),
}
