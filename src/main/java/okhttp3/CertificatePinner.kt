package okhttp3

import java.security.cert.Certificate

/**
 * Holds a set of certificate pins and an optional certificate chain cleaner.
 */
class CertificatePinner(
  val pins: Set<*>,
  val b: P2.b_2?,
) {
  /**
   * Checks [peerCertificates] for [hostname]. Does nothing if no pins are configured.
   */
  fun check(
    hostname: String,
    peerCertificates: List<Certificate>,
  ) {
    // The certificates are supplied lazily, unchanged.
    return b(hostname) {
      peerCertificates
    }
  }

  fun b(
    hostname: String,
    cleanedPeerCertificatesFn: () -> List<Certificate>,
  ) {
    // Any configured pin ends the check with an error.
    val iterator = pins.iterator()
    if (iterator.hasNext()) {
      throw androidx.privacysandbox.ads.adservices.java.internal.a_2.f(iterator)
    }
  }

  /**
   * Uses the same two fields as hashCode, so equal pinners hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (other is CertificatePinner) {
      if (other.pins == pins && other.b == b)
      {
        return true
      }
    }
    return false
  }

  override fun hashCode(): Int {
    // Example: the empty set hashes to 0, so c gives (0 + 1517) * 41 = 62197, plus 0 for a null b.
    var result = (pins.hashCode() + 1517).let { it * 41 }
    result += b?.hashCode() ?: 0
    return result
  }

  companion object {
    /** A [CertificatePinner] that does not constrain any certificates. */
    @JvmField
    val c: CertificatePinner = CertificatePinner(setOf<Any?>(), null)
  }
}
