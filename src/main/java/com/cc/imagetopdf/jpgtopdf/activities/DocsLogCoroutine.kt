/*
 * Logs the shared document count and the pending item count, then starts the database write as a
 * separate coroutine.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.shared.AppState
import kotlinx.coroutines.launch

class DocsLogCoroutine(
    private val activity: MainActivity
) {
    operator fun invoke() {
        Log.d("GetAllDocDeviceSamp", "DeviceDocuments: Finished" + AppState.documents.size)
        Log.d("JordanDataBaseInspection", "Adding Complete: " + activity.pendingItems.size)
        // Tied to the activity's lifecycle, so the write is cancelled if that scope ends.
        activity.lifecycleScope.launch {
            AddDocsCoroutine(activity).invoke()
        }
    }
}
