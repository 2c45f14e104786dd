package app.document.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Represents a single document's metadata in the application's data layer.
 *
 * ## Key properties:
 * - [documentPath]: Absolute path of the document, used to look documents up.
 * - [documentTitle]: The display name (can be updated).
 * - [documentParent]: The parent directory path.
 * - [dateAdded] / [dateModified]: Timestamps of the document.
 * - [isProtected] / [isFavorite]: Mutable state flags.
 * - [revision]: Auto-generated key, defaults to 0.
 * */
@Entity(
    tableName = "document_info"
)
class DocumentInfoModel(
    var documentTitle: String,
    /**
     * Absolute file system path. */
    var documentPath: String,
    val documentParent: String,
    val dateAdded: Long,
    val dateModified: Long,
    var isProtected: Boolean,
    var isFavorite: Boolean
) {

    /**
     * Room treats a 0 key as unset when autoGenerate is on, so a new instance gets a fresh
     * revision on insert and this field is then filled with it.
     */
    @PrimaryKey(autoGenerate = true)
    var revision = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using "is" means an instance of a subclass never equals
        // an instance of this class.
        if (javaClass != other?.javaClass) return false

        other as DocumentInfoModel

        // The key is compared too, so two rows with identical fields but different revisions are
        // not equal.
        if (revision != other.revision) return false
        if (documentTitle != other.documentTitle) return false
        if (documentPath != other.documentPath) return false
        if (documentParent != other.documentParent) return false
        if (dateAdded != other.dateAdded) return false
        if (dateModified != other.dateModified) return false
        if (isProtected != other.isProtected) return false
        return isFavorite == other.isFavorite
    }

    /**
     * Must use the same fields as equals. Most of these are var, so changing one changes the hash
     * of an instance already stored in a hash set or map.
     */
    override fun hashCode(): Int {
        var result = revision
        result = 31 * result + documentTitle.hashCode()
        result = 31 * result + documentPath.hashCode()
        result = 31 * result + documentParent.hashCode()
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + dateModified.hashCode()
        result = 31 * result + isProtected.hashCode()
        result = 31 * result + isFavorite.hashCode()
        return result
    }

}
