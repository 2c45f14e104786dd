/*
 * Value holder for a split result: a list of page bitmaps, a set of page numbers and a filename,
 * with equality, hashing and text built from all three fields.
 */
package app.shared;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SplitDataModel {
    public final List<Bitmap> images;
    public final Set<Integer> pageNumbers;
    public String filename;

    /**
     * Only filename is null-checked; images and pageNumbers are stored as given, and hashCode
     * dereferences both.
     */
    public SplitDataModel(ArrayList list, LinkedHashSet set, String filename) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        this.images = list;
        this.pageNumbers = set;
        this.filename = filename;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplitDataModel)) {
            return false;
        }
        SplitDataModel splitDataModel = (SplitDataModel) obj;
        if (!Intrinsics.areEqual(this.images, splitDataModel.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageNumbers, splitDataModel.pageNumbers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filename, splitDataModel.filename)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 as (images * 31 + pageNumbers) * 31 + filename,
        // so changing the mutable filename after insertion into a hash set changes the hash.
        return this.filename.hashCode() + ((this.pageNumbers.hashCode() + (this.images.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SplitDataModel(images=" + this.images + ", pagenumbers=" + this.pageNumbers + ", filename=" + this.filename + ")";
    }
}
