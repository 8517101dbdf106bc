package app.navigation

/**
 * The web screens of the app's content server: the screen id that routes name and the page that
 * shows it.
 */
enum class Screen(val screenId: String, val screenType: ScreenType) {
    webContentTop("/top", ScreenType.MAIN_CONTENT),
    webContentInfo("/info", ScreenType.MAIN_CONTENT),
    webContentSkin("/skin", ScreenType.CONSULTATION),
    membersCard("/app_members_card", ScreenType.MEMBERS_CARD);

    val screenUrl: String get() = CONTENTS_URL + screenId

    companion object {
        /** The content server, the host that WebContentFragment keeps in the web view. */
        const val CONTENTS_URL = "https://contents.app1.cosmetics.example/v1/web"

        fun of(screenId: String): Screen? = values().firstOrNull { it.screenId == screenId }
    }
}
