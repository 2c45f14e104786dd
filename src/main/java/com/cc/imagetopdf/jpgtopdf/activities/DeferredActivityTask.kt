package com.cc.imagetopdf.jpgtopdf.activities

import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity
import java.util.Date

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
            // Not built: library code that R8 merged into this class; its classes are not served here (see README).
            /*
            2 -> {
                val task = owner as Runnable
                val completer = arg as sa.i.b_2
                try {
                    task.run()
                } catch (e: Exception) {
                    // Report the failure to the owning future, then propagate it
                    (completer as sa.`i$a`).`this$0`.o(e)
                    throw e
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here.
                val helper = owner as yb.a
                val payload = arg as ob.k_2
                try {
                    ac.w_2.A("Updating active experiment: ".plus(payload.toString()))
                    // D() is read as epoch milliseconds by Date.
                    helper.a.a(la.b_2(payload.C(), payload.H(), payload.F(), Date(payload.D()), payload.G(), payload.E()))
                } catch (errorDetails: la.a) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n"+errorDetails.message)
                }
            }
            */
        }
    }
}
