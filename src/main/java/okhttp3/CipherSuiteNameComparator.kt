package okhttp3

/**
 * Orders cipher suite names by their characters from index 4 on, past the "TLS_" or "SSL_" prefix, then by
 * length.
 */
class CipherSuiteNameComparator : Comparator<String> {
  override fun compare(
    a: String,
    b: String,
  ): Int {
    // Characters before this index are not compared.
    val firstComparedIndex = 4
    val matchingChars = minOf(a.length, b.length)

    // When either string has four characters or fewer, the two are ordered by length alone.
    for (i in firstComparedIndex until matchingChars) {
      if (a[i] != b[i]) {
        return if (a[i].code - b[i].code >= 0) 1 else -1
      }
    }

    // Example: "abcde" sorts before "abcdef" because the shared part is equal.
    return when {
      a.length == b.length -> 0
      a.length - b.length >= 0 -> 1
      else -> -1
    }
  }
}
