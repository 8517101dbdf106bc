// Stand-in for firebase-common's thread settings, which the library keeps private and no registry serves under
// this name: the priority and the StrictMode policy a new thread gets.
package concurrent

import android.os.StrictMode

class ThreadConfig(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)
