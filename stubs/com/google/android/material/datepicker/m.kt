// Stand-in for an obfuscated material date-picker part that no registry serves under this name: only the member
// the code calls.
package com.google.android.material.datepicker

interface m {
    fun g()
}
