package app.pdf.password

import android.content.Context
import android.widget.Toast
import com.cc.imagetopdf.jpgtopdf.R

/**
 * Task to show failed unlock toast message.
 */
class FailedUnlockToastTask(private val context: Context) {
    /**
     * Must run on a thread with a Looper, normally the main thread.
     */
    fun run() {
        Toast.makeText(context, context.getString(R.string.failed_to_unlock), Toast.LENGTH_SHORT)
            .show()
    }
}
