// Stand-in for the Treasure Data SDK's HTTP response, which no registry serves under this name: status code and
// body.
package app.tracking

class HttpResponse(@JvmField val statusCode: Int, @JvmField val body: String)
