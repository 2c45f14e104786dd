/*
 * Shows the progress dialog and then builds a PDF from the given bitmaps on the IO dispatcher with
 * createPdfFromBitmapsAutoWidth, updating the progress text as pages are done; any exception is
 * logged and closes the dialog.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.graphics.Bitmap
import android.util.Log
import com.cc.imagetopdf.jpgtopdf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RearangePagesActivity.savePages(list: List<Bitmap>, cut: String) {
    try {
        Log.d("Rowan34", "onCreate: trying" + list.size);
        Log.d("Rowan34", "onCreate: trying" + cut);

        progressDialog?.show()


        withContext(Dispatchers.IO) {
            // The callback gets the current and total page counts; after page 3 of 10 the text
            // reads the processing string, then "3 / 10".
            createPdfFromBitmapsAutoWidth(this@savePages, cut, list, 100, { current, total ->
                getString(R.string.processing)
                progressText.text =
                    getString(R.string.processing) + " " + current + " / " + total
            })
        }

    } catch (e: Exception) {
        e.printStackTrace()
        Log.d("Rowan34", "onCreate: " + e.message);
        progressDialog?.dismiss()

    }
}
