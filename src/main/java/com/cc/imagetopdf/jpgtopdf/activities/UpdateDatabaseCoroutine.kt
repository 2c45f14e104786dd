/*
 * Brings the stored document table in line with a fresh list of scanned documents, then reveals
 * the main screen. updateDatabase reads the stored rows on the IO dispatcher and filters the scan
 * against them on the default dispatcher through filterNewDocuments. It then inserts the new rows
 * and removes stale ones; both are launched in the view model's scope and not awaited. Last, it
 * posts a runnable on the main thread that waits for AppState.isReady only on a first run, as
 * tracked by the "database" preference, and then loads the four fragments.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.os.Handler
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.allfiles.AllFilesFragment
import app.allfiles.AllToolsFragment
import app.allfiles.HomeFragment
import app.allfiles.SettingsFragment
import app.document.dao.DocumentInfo
import app.shared.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun updateDatabase(activity: MainActivity, documentInfos: List<DocumentInfo>) {
    val repository = activity.documentviewModel
    // Stored rows are read first because filterNewDocuments needs them to decide which scanned
    // paths are new.
    val existingDocs = withContext(Dispatchers.IO) {
        repository.repository.documentInfoDao.getAllDocuments()
    }

    val toInsert = withContext(Dispatchers.Default) {
        filterNewDocuments(documentInfos, existingDocs, activity, IgnoreIntConsumer)
    }

    if (toInsert.isNotEmpty()) {
        repository.viewModelScope.launch {
            repository.repository.insertAllDocumentInfo(toInsert)
        }
    } else {
        // With nothing new the (empty) insert still runs: it is what sets AppState.isReady, which
        // the first run waits for below.
        repository.insertAllDocumentInfo(toInsert)
    }

    // One path per scanned document, in scan order, handed to deleteNonMatchingDocumentInfo; a
    // scan of 3 documents gives a list of 3 paths.
    val matchingPaths = ArrayList<String>(documentInfos.size).apply {
        for (i in documentInfos.indices) {
            add(documentInfos[i].path)
        }
    }

    // Launched without join, so the UI steps below do not wait for the delete to finish.
    repository.viewModelScope.launch {
        repository.repository.deleteNonMatchingDocumentInfo(matchingPaths)
    }

    withContext(Dispatchers.Default) {
        // empty block run on the default dispatcher
    }

    withContext(Dispatchers.Main) {
        val handler = Handler()
        // A posted runnable is used so that it can re-post itself; on a first run it retries every
        // 100 ms until AppState.isReady turns true.
        handler.post(object : Runnable {
            override fun run() {
                // A stored 0, or no value at all, marks a first run. The flag becomes 1 only after
                // the fragments load, so a run that stops before that point waits again next time.
                if (activity.sharedPreferences.getInt("database", 0) == 0) {
                    if (AppState.isReady) {
                        AppState.animateScaleOutAndRun(activity.fetchDialogLayout) {
                            activity.Fetchdialog.dismiss()
                        }
                        activity.loadFirstFragment(HomeFragment())
                        activity.loadSecondFragment(AllToolsFragment())
                        activity.loadThirdFragment(AllFilesFragment())
                        activity.loadFourthFragment(SettingsFragment())

                        val prefs = activity.sharedPreferences
                        prefs.edit { putInt("database", 1) }

                        activity.binding.run {
                            container.visibility = View.VISIBLE
                            container1.visibility = View.INVISIBLE
                            container3.visibility = View.INVISIBLE
                        }
                    } else {
                        // Returning here also skips hiding container2 until a later poll gets past
                        // the check.
                        handler.postDelayed(this, 100)
                        return
                    }
                } else {
                    AppState.animateScaleOutAndRun(activity.fetchDialogLayout) {
                        activity.Fetchdialog.dismiss()
                    }

                    activity.loadFirstFragment(HomeFragment())
                    activity.loadSecondFragment(AllToolsFragment())
                    activity.loadThirdFragment(AllFilesFragment())
                    activity.loadFourthFragment(SettingsFragment())

                    activity.binding.run {
                        container.visibility = View.VISIBLE

                        container1.visibility = View.INVISIBLE
                        container3.visibility = View.INVISIBLE
                    }
                }
                // Runs after either branch that loads the fragments, but never on a poll that is
                // still waiting.
                activity.binding.container2.visibility = View.INVISIBLE


            }
        })

    }

}

/**
 * Returns the documents whose path is not stored yet, each marked when it opens only with a
 * password; the work runs in NewDocumentFilterCoroutine on the default dispatcher.
 */
@Suppress("UNCHECKED_CAST")
suspend fun filterNewDocuments(
    documents: List<DocumentInfo>,
    existingDocuments: List<DocumentInfo>,
    activity: MainActivity,
    onProgress: (Int) -> Unit
): List<DocumentInfo> = withContext(
    Dispatchers.Default,
    NewDocumentFilterCoroutine(documents, existingDocuments, activity, onProgress, null)
            as suspend CoroutineScope.() -> List<DocumentInfo>
)
