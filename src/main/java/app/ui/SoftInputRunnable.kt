package app.ui

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.pdf.password.FileListAdapter
import java.util.concurrent.Semaphore

/**
 * Kind 0 runs payload while holding target's lock and releases it even if the run throws; any
 * other kind raises the keyboard.
 */
class SoftInputRunnable(val target: Any?, val kind: Int, val payload: Any?) : Runnable {
	override fun run() {
		when (kind) {
			0 -> {
				// Run the task, then always release the lock.
				val lock = target as Semaphore
				val runnable = payload as Runnable
				try {
					runnable.run()
				} finally {
					lock.release()
				}
			}
			else -> {
				// Show soft input for the field.
				val owner = target as FileListAdapter
				val field = payload as EditText
				val imm = owner.context.getSystemService("input_method") as InputMethodManager
				imm.showSoftInput(field, 1)
			}
		}
	}
}
