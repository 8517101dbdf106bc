package okhttp3

/** Stand-in for an obfuscated OkHttp internal that b_2 keeps one instance of; it holds only its number. */
class j_2(val value: Int)
