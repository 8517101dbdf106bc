// The text field's edit text under the obfuscated name that DispatchRunnable gives it: material's public
// TextInputLayout.getEditText().
package com.google.android.material.textfield

import android.widget.EditText

val TextInputLayout.g_2: EditText
    get() = editText!!
