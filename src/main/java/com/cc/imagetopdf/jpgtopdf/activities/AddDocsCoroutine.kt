/*
 * Passes the activity's pending document list to updateDatabase on the IO dispatcher and suspends
 * the caller until that call returns.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddDocsCoroutine(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        val newBatch = activity.pendingItems // Direct reference, no copy
        withContext(Dispatchers.IO) {
            updateDatabase(activity, newBatch)
        }
    }
}
