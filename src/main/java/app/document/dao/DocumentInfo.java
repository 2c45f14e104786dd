/*
 * Room entity: each instance is one row of documentInfoTable. Its text and number columns are
 * renamed through ColumnInfo, while the two flags and the key keep their field names as column
 * names.
 */
package app.document.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of documentInfoTable: one PDF found on the device (see InsertAdapter and AppDatabase_Impl).
 */
@Entity(tableName = "documentInfoTable")
public class DocumentInfo {
	@ColumnInfo(name = "documentTitle")
	public String title;
	@ColumnInfo(name = "documentPath")
	public String path;
	@ColumnInfo(name = "documentParent")
	public String parent;
	@ColumnInfo(name = "documentTimestamp")
	public long timestamp;
	@ColumnInfo(name = "documentSize")
	public long size;
	/**
	 * Stored by Room as an integer; the readers here turn any nonzero value into true.
	 */
	public boolean isFavorite;
	public boolean isProtected;
	@PrimaryKey(autoGenerate = true)
	public int id;

	/**
	 * Takes no id; code that reads rows sets id after construction.
	 */
	public DocumentInfo(String title, String path, String parent, long timestamp, long size, boolean isFavorite, boolean isProtected) {
		this.title = title;
		this.path = path;
		this.parent = parent;
		this.timestamp = timestamp;
		this.size = size;
		this.isFavorite = isFavorite;
		this.isProtected = isProtected;
	}
}
