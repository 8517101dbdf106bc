// Stand-in for the KARTE SDK's in-app messaging module, under an app name that no registry serves: it holds the
// processor.
package app.tasks2

import io.karte.android.inappmessaging.internal.IAMProcessor

class InAppController(@JvmField val processor: IAMProcessor)
