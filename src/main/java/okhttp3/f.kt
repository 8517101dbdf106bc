package okhttp3

/**
 * Orders strings by their characters from index 4 on, then by length.
 */
class f : Comparator<String> {
  override fun compare(
    a: String,
    b: String,
  ): Int {
    // Characters before this index are not compared.
    val firstNonZeroChar = 4
    val matchingChars = minOf(a.length, b.length)

    // Strings of five characters or fewer are ordered by length alone.
    for (i in firstNonZeroChar until matchingChars) {
      if (a[i] != b[i]) {
        return if (a[i].code - b[i].code >= 0) return 1 else -1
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
