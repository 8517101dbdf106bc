// Stand-in for an obfuscated material time-picker part that no registry serves under this name: only the member
// the code calls.
package com.google.android.material.timepicker

interface e_2 {
    fun i()
}
