// Stand-in for Tag Manager's container request, which no registry serves.
package app.request

class ContainerRequest(
    @JvmField val containerId: Any?,
    @JvmField val version: Any?,
    @JvmField val idParam: Any?,
    @JvmField val rawQuery: Any?,
    @JvmField val debug: Boolean,
)
