/*
 * Collects PDFs from the public Documents and Downloads folders, the app's external files
 * directories and a MediaStore query, and merges them into the caller's set. Each merged file
 * without the skip marker in its name becomes a DocumentInfo appended to the activity's pending
 * items, and neither collection is cleared first. It then switches to the main dispatcher to start
 * the database write.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import app.document.dao.DocumentInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllDocsCoroutine(
    private val activity: MainActivity,
    private val files: MutableSet<File>
) {
    suspend operator fun invoke() {
        // The linked set keeps discovery order and drops a file reported by more than one source
        // with the same path, such as a Downloads PDF that MediaStore also lists.
        val documentsFiles = LinkedHashSet<File>()

        // Searching in standard directories
        listOf(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        ).forEach {
            MainActivity.collectPdfFiles(documentsFiles, it)
        }

        // Searching in the app's external files directories on all volumes
        ContextCompat.getExternalFilesDirs(activity, null).filterNotNull().forEach { dir ->
            MainActivity.collectPdfFiles(documentsFiles, dir)
        }

        // Get all PDFs using MediaStore query
        val uri: Uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE
        )
        val selection = "${MediaStore.Files.FileColumns.MIME_TYPE}=?"
        val selectionArgs = arrayOf("application/pdf")

        activity.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE))

                val file = File(path)
                // Only MediaStore rows whose path still exists on disk are kept.
                if (file.exists()) {
                    documentsFiles.add(file)
                }
            }
        }

        // Add each found file if not already present
        documentsFiles.forEach { file ->
            if (!files.contains(file)) {
                files.add(file)
            }
        }

        // Convert the files, oldest first, to DocumentInfo, skipping temporary password-protected copies
        files.sortedWith(ModifiedTimeComparator()).forEach { file ->
            val title = file.nameWithoutExtension
            val length = file.length()
            val lastModified = file.lastModified()
            val parent = file.parentFile.name
            Log.d("AllSizeJordan", "getAllDocs: " + title)
            // The match is case-sensitive, so a name containing "Temp_Pass_Protected" is still
            // added.
            if (!file.nameWithoutExtension.contains("temp_pass_protected", false)) {
                Log.d("JordanDataBaseInspection", "adding: " + parent)
                val document = DocumentInfo(title, file.path, parent, lastModified, length, false, false)
                activity.pendingItems.add(document)
            }
        }

        // DocsLogCoroutine launches on lifecycleScope from the main dispatcher, so this function
        // resumes once the write is launched, not after it finishes.
        withContext(Dispatchers.Main) {
            DocsLogCoroutine(activity).invoke()
        }
    }
}
