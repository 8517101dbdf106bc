// Stand-in for Tag Manager's loaded-container record, which no registry serves.
package app.core

import app.container.ContainerResource

class LoadedContainer(
    @JvmField val source: Any?,
    @JvmField val config: Any?,
    @JvmField val resource: ContainerResource,
    @JvmField val loadTime: Long,
)
