package app.document.dao

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.shared.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A Repository abstracting data operations for DocumentInfoModel.
 *
 * It interacts directly with the DocumentDao (DAO).
 *
 * @see DocumentDao
 */
class DocumentInfoRepository (val documentInfoDao: DocumentDao) {

    /**
     * The LiveData containing the complete, observable list of all documents. */
    val allDocuments: LiveData<List<DocumentInfo>> = documentInfoDao.getAllDocumentsFlow()

    /**
     * Synchronizes the database by comparing the external file list ([dataList]) against the internal database. Documents not in the file list are deleted from the DB. */
    suspend fun deleteNonMatchingDocumentInfo(dataList: List<String>) {
        val documentInfoList = documentInfoDao.getAllPaths()
        // An empty dataList matches nothing, so every stored document is deleted. The "in" check
        // scans the whole list, so the cost is stored paths times list size.
        val items = documentInfoList.filter { it !in dataList }
        if (items.isNotEmpty()){
            for (item in items){
                Log.d("DataBaseInspection23", "deleteNonMatchingDocumentInfo: $item")
                // A path whose row is already gone returns null and is skipped.
                documentInfoDao.findByPath(item)?.let { documentInfoDao.delete(it) }
            }
        }
    }

    /**
     * Inserts a list of DocumentInfoModel entities, skipping those whose path is already stored.
     *
     * Afterwards it sets `AppState.isDataLoaded = true` on the main thread.
     * */
    suspend fun insertAllDocumentInfo(dataList: List<DocumentInfo>) {
        var addedCount = 0
        for (docInfo in dataList) {
            // Lookup by path, not by key, because a new model's revision is 0 and would never
            // match a stored row.
            val isAlreadyAdded = documentInfoDao.findByPath(docInfo.path) != null
            if (!isAlreadyAdded) {
                documentInfoDao.insert(docInfo)
                Log.d("DataBaseInspection23", "insertAllDocumentInfo: adding")
                addedCount++
            } else {
                Log.d("DataBaseInspection23", "insertAllDocumentInfo: skipping")
            }
        }

        // Runs after every item has been inserted or skipped, even when dataList is empty, so
        // observers of the flag never see it set while inserts are still running.
        withContext(Dispatchers.Main) {
            AppState.isReady = true
        }
    }

    /**
     * Returns a LiveData stream containing only the subset of documents marked as favorite. */
    val favoriteDocuments: LiveData<List<DocumentInfo>> = Transformations.map(allDocuments) { documents -> documents.filter { it.isFavorite } }

}
