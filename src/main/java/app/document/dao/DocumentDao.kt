package app.document.dao

import androidx.lifecycle.LiveData

/**
 * The Room DAO of documentInfoTable; DocumentInfoDaoImpl is its generated implementation, which holds the SQL.
 */
interface DocumentDao {
    suspend fun insert(documentInfo: DocumentInfo)

    suspend fun delete(documentInfo: DocumentInfo)

    suspend fun setFavorite(title: String, isFavorite: Boolean)

    suspend fun setProtectedByPath(path: String, isProtected: Boolean)

    suspend fun deleteByPath(documentPath: String)

    suspend fun updateTitleAndPath(oldTitle: String, newTitle: String, newPath: String)

    suspend fun deleteAll()

    suspend fun getAllPaths(): List<String>

    suspend fun findByPath(path: String): DocumentInfo?

    suspend fun findAllByPath(path: String): List<DocumentInfo>

    fun getUnprotectedDocumentsFlow(): LiveData<List<DocumentInfo>>

    fun getProtectedDocumentsFlow(): LiveData<List<DocumentInfo>>

    fun getImagePdfDocumentsFlow(): LiveData<List<DocumentInfo>>

    fun getAllDocumentsFlow(): LiveData<List<DocumentInfo>>

    /** Runs the query on the calling thread: not on the main thread. */
    fun getAllDocuments(): List<DocumentInfo>
}
