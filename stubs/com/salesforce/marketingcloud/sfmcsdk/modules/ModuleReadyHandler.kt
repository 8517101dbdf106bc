// Stand-in for Salesforce Marketing Cloud's module-ready callback, which no registry serves: the static notifyReady()
// tells the handler that the module is ready.
package com.salesforce.marketingcloud.sfmcsdk.modules

interface ModuleInterface

fun interface ModuleReadyHandler {
    fun ready(module: ModuleInterface)

    companion object {
        @JvmStatic
        fun notifyReady(handler: ModuleReadyHandler, module: ModuleInterface) {
            handler.ready(module)
        }
    }
}
