// Part of the Salesforce Marketing Cloud SDK stand-in (see SFMCSdk.kt).
package com.salesforce.marketingcloud.sfmcsdk.modules.push

fun interface PushModuleReadyListener {
    fun ready(module: PushModuleInterface)
}
