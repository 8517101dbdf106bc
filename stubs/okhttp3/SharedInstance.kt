package okhttp3

/** Stand-in for an OkHttp internal that SharedInstanceHolder keeps one instance of; it holds only its number. */
class SharedInstance(val value: Int)
