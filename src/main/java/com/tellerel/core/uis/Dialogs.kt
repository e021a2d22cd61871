/*
 * Shows a two-button confirm dialog from an attached fragment and returns it. Each button runs its
 * callback, and the dialog then closes.
 */
package com.tellerel.core.uis

import android.app.AlertDialog
import androidx.fragment.app.Fragment

fun Fragment.showConfirmDialog(title: String, message: String, yes: String, no: String, onYes: () -> Unit, onNo: () -> Unit): AlertDialog =
    AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
        .setPositiveButton(yes) { _, _ -> onYes() }
        .setNegativeButton(no) { _, _ -> onNo() }
        .show()
