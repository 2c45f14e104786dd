/*
 * Brings the document table in line with the documents found on the device, then leaves the splash
 * screen. Stored rows are read on IO and the new ones are picked out on the default dispatcher.
 * Those new rows are inserted, and a delete is launched with every device path. On the main
 * dispatcher it then either polls splashHandler until the interstitial loads or elapsedTime
 * reaches maxWaitTime, or goes straight to navigation. Navigation shows the ad or starts
 * MainActivity, and while getPrefInt(0, "database") is 0 it first waits for AppState.isReady.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.content.Intent
import android.os.Handler
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.document.dao.DocumentInfo
import app.shared.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Boolean returned is the result of the first post or postDelayed on the main thread: it tells
 * whether the runnable was queued, not whether navigation happened.
 */
suspend fun SplashActivity.updateDatabase(pathList: List<DocumentInfo>): Boolean {
    Log.d("RowanDataBaseInspection23", "DeviceDocumentList: " + pathList.size)
    val repository = documentViewModel.repository
    // The DAO call runs on IO and its result is cast to List<DocumentInfo> for the comparison
    // below.
    val databaseApps = withContext(Dispatchers.IO) {
        repository.documentInfoDao.getAllDocuments()
    } as List<DocumentInfo>
    Log.d(
        "RowanDataBaseInspection23",
        "updateDatabaseExiting: " + databaseApps.size
    )
    val finalList = withContext(Dispatchers.Default) {
        collectNewDocuments(pathList, databaseApps, this@updateDatabase)
    }
    Log.d(
        "RowanDataBaseInspection23",
        "updateDatabaseNewList111: " + finalList.size
    )
    if (finalList.isNotEmpty()) {
        Log.d(
            "RowanDataBaseInspection23",
            "updateDatabaseNewList: " + finalList.size
        )
        val documentViewModel1 = documentViewModel
        // The insert is launched in the view model's scope and not awaited, so the code below goes
        // on before the rows are stored.
        documentViewModel1.viewModelScope.launch {
            documentViewModel1.insertAllDocumentInfo(finalList)
        }
    } else {
        // With nothing new the (empty) insert still runs: it is what sets AppState.isReady, which
        // the first run waits for below.
        documentViewModel.insertAllDocumentInfo(finalList)
    }
    // Built from the full pathList, not finalList, so documents that were already stored count as
    // still present.
    val docspathList: MutableList<String> = ArrayList()
    for (i in pathList.indices) {
        docspathList.add(pathList[i].path)
    }
    val documentViewModel = documentViewModel
    // This is also launched without waiting, so navigation may begin before the delete finishes.
    documentViewModel.viewModelScope.launch {
        documentViewModel.deleteNonMatchingDocumentInfo(docspathList)
    }
    withContext(Dispatchers.Default) {
    }
    return withContext(Dispatchers.Main) {
        // With an interval of 100 ms and a limit of 12000 ms, the ad is checked at most 120 times,
        // about 12 s, before giving up.
        if (interstitialRequested) {
            Log.d("RowanSplashTest", "onCreate: was loading Interstitial")
            // Polls until the interstitial has loaded or the wait time runs out
            splashHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (interstitialLoaded) {
                        Log.d("RowanSplashTest", "onCreate: loaded going to main")
                        // Handler() binds to the looper of the thread running this check, and the
                        // navigation runnable reposts itself on it.
                        val handler = Handler()
                        handler.post(object : Runnable {
                            override fun run() {
                                // When getPrefInt(0, "database") returns 0, navigation waits for
                                // AppState.isReady; any other value navigates at once.
                                if (getPrefInt(
                                        0,
                                        "database"
                                    ) == 0
                                ) {
                                    if (AppState.isReady) {
                                        if (AppState.interstitialAd != null) {
                                            // When the ad object exists it is shown here and
                                            // MainActivity is not started from this branch.
                                            AppState.interstitialAd?.show(this@updateDatabase)
                                        } else {
                                            startActivity(
                                                Intent(
                                                    this@updateDatabase,
                                                    MainActivity::class.java
                                                )
                                            )
                                        }
                                    } else {
                                        // The same runnable is reposted, so AppState.isReady is
                                        // checked every 100 ms with no upper limit.
                                        handler.postDelayed(this, 100)
                                    }
                                } else {
                                    if (AppState.interstitialAd != null) {
                                        AppState.interstitialAd?.show(this@updateDatabase)
                                    } else {
                                        startActivity(
                                            Intent(
                                                this@updateDatabase,
                                                MainActivity::class.java
                                            )
                                        )
                                    }
                                }
                            }
                        })
                        handler.removeCallbacks(this)
                    } else {
                        // Example: with elapsedTime starting at 0, a checkInterval of 100 and a
                        // maxWaitTime of 300, the misses at 100 and 200 repost, and the miss at
                        // 300 gives up.
                        elapsedTime += checkInterval
                        if (elapsedTime < maxWaitTime) {
                            Log.d("RowanSplashTest", "onCreate: continue checking Interstitial")
                            splashHandler.postDelayed(this, checkInterval)
                        } else {
                            Log.d("RowanSplashTest", "onCreate: failed Interstitial")
                            // On timeout no ad is shown; MainActivity starts under the same
                            // readiness rule.
                            val handler = Handler()
                            handler.post(object : Runnable {
                                override fun run() {
                                    if (getPrefInt(
                                            0,
                                            "database"
                                        ) == 0
                                    ) {
                                        if (AppState.isReady) {
                                            startActivity(
                                                Intent(
                                                    this@updateDatabase,
                                                    MainActivity::class.java
                                                )
                                            )
                                        } else {
                                            handler.postDelayed(this, 100)
                                        }
                                    } else {
                                        startActivity(
                                            Intent(
                                                this@updateDatabase,
                                                MainActivity::class.java
                                            )
                                        )
                                    }
                                }
                            })
                        }
                    }
                }
            }, checkInterval)
        } else {
            // No interstitial was requested, so the navigation step is posted at once with the
            // same readiness rule and no ad.
            val handler = Handler()
            handler.post(object : Runnable {
                override fun run() {
                    if (getPrefInt(
                            0,
                            "database"
                        ) == 0
                    ) {
                        if (AppState.isReady) {
                            startActivity(
                                Intent(
                                    this@updateDatabase,
                                    MainActivity::class.java
                                )
                            )
                        } else {
                            handler.postDelayed(this, 100)
                        }
                    } else {
                        startActivity(
                            Intent(
                                this@updateDatabase,
                                MainActivity::class.java
                            )
                        )
                    }
                }
            })
        }
    }
}

/**
 * Returns the documents whose path is not stored yet, each marked when it opens only with a
 * password; the work runs in NewDocumentsCollector on the default dispatcher.
 */
@Suppress("UNCHECKED_CAST")
suspend fun collectNewDocuments(
    documents: List<DocumentInfo>,
    databaseDocuments: List<DocumentInfo>,
    activity: SplashActivity
): List<DocumentInfo> = withContext(
    Dispatchers.Default,
    NewDocumentsCollector(documents, databaseDocuments, activity, null)
            as suspend CoroutineScope.() -> List<DocumentInfo>
)
