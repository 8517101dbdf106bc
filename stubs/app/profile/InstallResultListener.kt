// Stand-in for the profile installer's diagnostics callback, under an app name that no registry
// serves.
package app.profile

import java.io.Serializable

interface InstallResultListener {
    fun logResult(code: Int, data: Serializable?)

    fun logCompressedDiagnostic()
}
