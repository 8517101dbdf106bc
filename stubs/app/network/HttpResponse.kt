// Stand-in for a library's response wrapper, under an app name that no registry serves: it holds the connection
// whose GET was sent.
package app.network

import java.net.HttpURLConnection

class HttpResponse(val connection: HttpURLConnection)
