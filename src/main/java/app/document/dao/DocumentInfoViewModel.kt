package app.document.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A ViewModel exposing document data to the UI.
 *
 * * It extends ViewModel to ensure data persistence across configuration changes (like screen rotation).
 * * UI components observe its data and execute commands through it.
 *
 * ## Key functions:
 * * Data exposure.
 * * Command execution(insert, update, delete).
 *
 * */
class DocumentInfoViewModel(val repository: DocumentInfoRepository) : ViewModel() {

    // Expose all documents as LiveData. UI (Activity/Fragment) observes this.
    val allDocuments: LiveData<List<DocumentInfo>> = repository.allDocuments
    /**
     * This is the repository's own LiveData instance, shared with every other holder of that
     * repository.
     */
    val favoriteDocuments: LiveData<List<DocumentInfo>> = repository.favoriteDocuments

    private val documentLiveData = MutableLiveData<DocumentInfo>()

    /**
     * Inserts a single DocumentInfoModel record. */
    fun insertDocumentInfo(documentInfo: DocumentInfo) {
        // The call returns before the write runs. The coroutine is cancelled when the ViewModel is
        // cleared, so a write still pending at that point may never happen.
        viewModelScope.launch {
            repository.documentInfoDao.insert(documentInfo)
        }
    }

    /**
     * Renames a document: the rows titled [oldTitle] get [newTitle] and [newPath]. */
    fun updateDocument(oldTitle: String, newTitle: String, newPath: String) {
        viewModelScope.launch {
            // The arguments are passed in this order. Which row is matched is decided by the DAO
            // query.
            repository.documentInfoDao.updateTitleAndPath(oldTitle, newTitle, newPath)
        }
    }

    /**
     * Updates the 'isProtected' status for a document. */
    fun setProtected(path: String, isProtected: Boolean) {
        viewModelScope.launch {
            repository.documentInfoDao.setProtectedByPath(path, isProtected)
        }
    }

    /**
     * Sets the 'isFavorite' status for a document based on its title. */
    fun updateIsFavoriteByTitle(title: String, isFavorite: Boolean) {
        // This one is keyed by title, while protection and deletion are keyed by path.
        viewModelScope.launch {
            repository.documentInfoDao.setFavorite(title, isFavorite)
        }
    }

    /**
     * Deletes a document's metadata from the DB. */
    fun deleteDocumentInfoByPath(path: String) {
        viewModelScope.launch {
            repository.documentInfoDao.deleteByPath(path)
        }
    }

    /**
     * Deletes ALL documents from the database. */
    fun deleteAllDocuments() {
        viewModelScope.launch {
            repository.documentInfoDao.deleteAll()
        }
    }

    /**
     * Reconciliation utility: Deletes DB entries whose paths are not in [dataList]. */
    fun deleteNonMatchingDocumentInfo(dataList: List<String>) {
        // Each call starts its own coroutine, so a reconciliation and an insert called one after
        // the other may interleave once either suspends.
        viewModelScope.launch {
            repository.deleteNonMatchingDocumentInfo(dataList)
        }
    }

    /**
     * Reconciliation utility: Adds metadata for all given documents that are not stored yet. */
    fun insertAllDocumentInfo(dataList: List<DocumentInfo>) {
        viewModelScope.launch {
            repository.insertAllDocumentInfo(dataList)
        }
    }
}
