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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reconciles stored documents with documentInfos. Entries not yet stored are inserted, stored
 * entries whose path is absent from documentInfos are deleted, and then the fetch dialog gives way
 * to the main fragments.
 */
suspend fun updateDatabase(activity: MainActivity, documentInfos: List<DocumentInfo>) {
    val repository = activity.documentviewModel
    // The stored list is read on the IO dispatcher and compared on Default, so the caller's thread
    // does no disk or list work.
    val existingDocs = withContext(Dispatchers.IO) {
        loadDocumentInfoList(repository.repository)
    }

    val toInsert = withContext(Dispatchers.Default) {
        filterNewDocuments(documentInfos, existingDocs, activity, IgnoreIntConsumer)
    }

    // Insert and delete are launched in the view model scope and not awaited, so the UI step below
    // may run before either finishes.
    if (toInsert.isNotEmpty()) {
        repository.viewModelScope.launch {
            insertAllDocumentInfo(repository, toInsert)
        }
    }

    // Holds every current path, stored or new; any stored row whose path is missing here is
    // removed.
    val matchingPaths = ArrayList<String>(documentInfos.size).apply {
        for (i in documentInfos.indices) {
            add(documentInfos[i].path)
        }
    }

    repository.viewModelScope.launch {
        deleteNonMatchingDocumentInfo(repository, matchingPaths)
    }

    withContext(Dispatchers.Default) {
        // empty block run on the default dispatcher
    }

    withContext(Dispatchers.Main) {
        val handler = Handler()
        handler.post(object : Runnable {
            override fun run() {
                // A "database" value of 0 means the first run. Fragments then load only once
                // AppState.isReady, and the flag is set to 1 so later runs skip the wait.
                if (activity.sharedPreferences.getInt("database", 0) == 0) {
                    if (AppState.isReady) {
                        AppState.animateScaleOutAndRun(activity.dialogLayout) {
                            activity.getFetchDialog().dismiss()
                        }
                        activity.loadFirstFragment(HomeFragment())
                        activity.loadSecondFragment(AllToolsFragment())
                        activity.loadThirdFragment(AllFilesFragment())
                        activity.loadFourthFragment(SettingsFragment())

                        val prefs = activity.sharedPreferences
                        prefs.edit { putInt("database", 1) }

                        activity.binding.run {
                            homeContainer.visibility = View.VISIBLE
                            searchContainer.visibility = View.INVISIBLE
                            settingsContainer.visibility = View.INVISIBLE
                        }
                    } else {
                        // Re-posts this same runnable every 100 ms until AppState.isReady.
                        // Returning here leaves libraryContainer untouched until then.
                        handler.postDelayed(this, 100)
                        return
                    }
                } else {
                    AppState.animateScaleOutAndRun(activity.dialogLayout) {
                        activity.getFetchDialog().dismiss()
                    }

                    activity.loadFirstFragment(HomeFragment())
                    activity.loadSecondFragment(AllToolsFragment())
                    activity.loadThirdFragment(AllFilesFragment())
                    activity.loadFourthFragment(SettingsFragment())

                    activity.binding.run {
                        homeContainer.visibility = View.VISIBLE

                        searchContainer.visibility = View.INVISIBLE
                        settingsContainer.visibility = View.INVISIBLE
                    }
                }
                activity.binding.libraryContainer.visibility = View.INVISIBLE


            }
        })

    }

}
