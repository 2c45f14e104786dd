/*
 * Value holder for one file row: id, title, path, date, size and a protected flag, plus a
 * thumbnail that the constructor always sets to the empty string. equals compares all seven
 * fields, and hashCode folds the same fields in the same order, so equal models hash alike. title
 * and path can be reassigned, so changing them while a model is a key in a hash set or map leaves
 * it filed under its old hash.
 */
package app.shared;

import kotlin.jvm.internal.Intrinsics;

public final class AllFileModel {
	public final long date;
	public final boolean isProtected;
	public final long size;
	public final String thumbnail;
	public final int id;
	public String path;
	public String title;

	public AllFileModel(int id, String title, String path, long date, long size, boolean isProtected) {
		this.id = id;
		this.title = title;
		this.path = path;
		this.date = date;
		this.size = size;
		this.isProtected = isProtected;
		this.thumbnail = "";
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof AllFileModel)) return false;
		AllFileModel allFileModel = (AllFileModel) obj;
		if (this.id != allFileModel.id) return false;
		if (!Intrinsics.areEqual(this.title, allFileModel.title)) return false;
		if (!Intrinsics.areEqual(this.path, allFileModel.path)) return false;
		if (this.date != allFileModel.date) return false;
		if (this.size != allFileModel.size) return false;
		if (this.isProtected != allFileModel.isProtected) return false;
		if (!Intrinsics.areEqual(this.thumbnail, allFileModel.thumbnail)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Each field is added as h = h * 31 + fieldHash, starting from id. Longs fold their high
		// and low 32 bits with XOR, so date 0x1_00000002 contributes 1 ^ 2 = 3. isProtected adds 1
		// or 0.
		int hashCode = (this.path.hashCode() + ((this.title.hashCode() + (this.id * 31)) * 31)) * 31;
		long date = this.date;
		int dateHash = (hashCode + ((int) (date ^ (date >>> 32)))) * 31;
		long size = this.size;
		int sizeHash = (((dateHash + ((int) (size ^ (size >>> 32)))) * 31) + (this.isProtected ? 1 : 0)) * 31;
		String thumbnail = this.thumbnail;
		return sizeHash + (thumbnail == null ? 0 : thumbnail.hashCode());
	}

	@Override
	public final String toString() {
		return "AllFileModel(id=" + this.id + ", title=" + this.title + ", path=" + this.path + ", date=" + this.date + ", size=" + this.size + ", isProtected=" + this.isProtected + ", thumbnail=" + this.thumbnail + ')';
	}
}
