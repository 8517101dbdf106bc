package app.navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import jp.co.tormedor.polaapp.models.ModelsJsonAdapterFactory
import jp.co.tormedor.polaapp.models.Route
import jp.co.tormedor.polaapp.models.RouteInfo

/**
 * One screen of the main screen's web content: what kind of screen it is and the route that led
 * there.
 */
class RouteScreen(val screenType: ScreenType, val route: Route) : Parcelable {

    /** Reads the routing notes that the page sends to the app. */
    val lazyCategory: Lazy<JsonAdapter<RouteInfo>> =
        lazy { ModelsJsonAdapterFactory.moshi.adapter(RouteInfo::class.java) }

    val type: Int get() = screenType.type

    /** The page of the route, with the route's parameters as its query. */
    val uri: Uri
        get() {
            val url = Screen.of(route.nextScreenId)?.screenUrl ?: Screen.CONTENTS_URL + route.nextScreenId
            val params = route.params
            return Uri.parse(if (params.isNullOrEmpty()) url else "$url?$params")
        }

    /** A page outside this screen's own, reached from it in the web view. */
    fun isOtherPage(url: String): Boolean = !url.startsWith(uri.buildUpon().clearQuery().build().toString())

    /** A screen below this one, which the page itself shows when asked to route there. */
    fun isSubScreen(nextScreenId: String): Boolean = nextScreenId.startsWith(route.nextScreenId + "/")

    /** The script that asks the page to show [route]. */
    fun toPerformRoutingScript(route: Route): String =
        "window.performRouting(" + ModelsJsonAdapterFactory.moshi.adapter(Route::class.java).toJson(route) + ");"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screenType.name)
        route.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        /** Pages that open in the browser. */
        val hosts = listOf("https://www.facebook.com/", "https://www.instagram.com/", "https://twitter.com/")

        /** Pages that open outside the tab but stay the app's own. */
        val internalHosts = listOf("https://www.cosmetics.example/shop/")

        /** Players that the web view may load although they are on other hosts. */
        val videoHosts = listOf("https://www.youtube.com/embed/", "https://player.vimeo.com/")

        @JvmField
        val CREATOR = object : Parcelable.Creator<RouteScreen> {
            override fun createFromParcel(parcel: Parcel) =
                RouteScreen(ScreenType.valueOf(parcel.readString()!!), Route.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<RouteScreen>(size)
        }
    }
}
