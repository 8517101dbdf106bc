/*
 * Carries the next screen id plus optional params, user id and token. It is read from JSON through
 * Moshi annotations and passed between Android components as a Parcelable.
 */
package jp.co.tormedor.polaapp.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Route(
    @Json(name = "nextScreenId") val nextScreenId: String,
    @Json(name = "params") var params: String? = null,
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "idToken") val idToken: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextScreenId)
        parcel.writeString(params)
        parcel.writeString(userId)
        parcel.writeString(idToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            // Reads the four strings in the same order that writeToParcel wrote them. The non-null
            // assertion relies on nextScreenId being non-null when it was written.
            return Route(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Route> = Creator()
    }
}
