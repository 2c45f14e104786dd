package com.cc.imagetopdf.jpgtopdf.activities

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity

/**
 * kind decides how owner and arg are cast, so a mismatched pair throws ClassCastException when
 * run.
 */
class DeferredActivityTask(private val owner: Any?, private val kind: Int, private val arg: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = owner as RearangePagesActivity
                val editText = arg as EditText
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT marks this as not an explicit user request, so the system may
                // decline or hide it.
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
            1 -> {
                val activity = owner as DigitalSignatureActivity
                val editText = arg as EditText
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
