// Stand-in for Tag Manager's parsed container resource (rules, macros, version), which no
// registry serves.
package app.container

import com.google.android.gms.internal.gtm.T0_2

class ContainerResource(
    @JvmField val rules: List<Any?>,
    @JvmField val macros: Map<String, T0_2>,
    @JvmField val version: String,
)
