// Stand-in for Tag Manager's container load result, which no registry serves.
package app.container

import app.core.LoadedContainer
import app.runtime.RuntimeConfig
import com.google.android.gms.common.api.Status

class ContainerResult(
    @JvmField val status: Status,
    @JvmField val source: Int,
    @JvmField val container: LoadedContainer?,
    @JvmField val runtimeConfig: RuntimeConfig?,
)
