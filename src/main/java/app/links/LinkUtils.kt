package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri

object LinkUtils {

  /**
   * Matches the listed domains and any subdomain. The dot is required, so "shop.gallery.example"
   * matches and "xgallery.example" does not.
   */
  @JvmField
  val trustedHostRegex = Regex(
    "^((.*\\.)?(gallery\\.example|cosmetics\\.example|survey-portal\\.example|festival\\.example))$"
  )

  @JvmStatic
  fun isTrustedLink(targetUrl: Uri): Boolean {
    val trustedHost = "assistant.example"
    val trustedPathUri = "/botcmps/fronts/brand/apex".toUri()
    val targetHost = targetUrl.host
    // The assistant host passes when its path starts with the given prefix, the regex domains
    // when they match; both only over https.
    return when {
      // A missing or blank host, such as in a relative URI, is never trusted.
      targetHost.isNullOrBlank() -> {
        false
      }

      (
          targetUrl.scheme == "https" &&
              !targetUrl.path.isNullOrBlank() &&
              targetHost == trustedHost &&
              targetUrl.path?.startsWith(trustedPathUri.path!!) == true
          ) ||
          (targetUrl.scheme == "https" && targetHost.matches(trustedHostRegex)) -> {
        true
      }

      else -> {
        false
      }
    }
  }

  /**
   * Open a URL in an external browser application.
   *
   * The URL is opened with an ACTION_VIEW intent in a new task. Any exception
   * while starting the activity is swallowed.
   *
   * @param context The context to use for launching the browser
   * @param url The URL to open
   * @return true if the URL was successfully opened, false otherwise
   */
  @JvmStatic
  fun openInBrowser(
    context: Context,
    url: Uri,
  ) = try {
    // NEW_TASK lets a non-activity context start the browser.
    Intent(Intent.ACTION_VIEW, url)
      .setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
      )
      .let(context::startActivity)
    true
  } catch (ex: Exception) {
    false
  }
}
