// Stand-in for Tag Manager's parsed container resource (rules, macros, version), which no
// registry serves.
package app.container

import com.google.android.gms.internal.gtm.ResourceEntry

class ContainerResource(
    @JvmField val rules: List<Any?>,
    @JvmField val macros: Map<String, ResourceEntry>,
    @JvmField val version: String,
)
