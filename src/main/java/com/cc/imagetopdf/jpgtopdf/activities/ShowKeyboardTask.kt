/*
 * Runnable that asks the input method manager to show the soft keyboard for the given EditText,
 * using the merge-files activity as its context.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class ShowKeyboardTask(
    private val activity: SelectedMergeFilesActivity,
    private val editWindow: EditText
) :
    Runnable {
    override fun run() {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editWindow, InputMethodManager.SHOW_IMPLICIT)
    }
}
