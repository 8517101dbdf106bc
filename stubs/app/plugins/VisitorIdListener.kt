// Stand-in for a KARTE plugin that is told of a renewed visitor id, under an app name that no registry serves.
package app.plugins

interface VisitorIdListener {
    fun onVisitorIdRenewed(newVisitorId: String, oldVisitorId: String)
}
