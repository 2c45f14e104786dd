/*
 * Kotlin predicate matching an AllFileModel whose path equals the captured file's getPath();
 * Intrinsics.areEqual tolerates a null path. ItemActionClickListener uses it to remove entries
 * from AppState.allFiles.
 */
package app.pdf.password;

import java.io.File;

import app.shared.AllFileModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilePathMatcherB extends Lambda<Boolean> implements Function1<AllFileModel, Boolean> {
    public final File file;

    public FilePathMatcherB(File file) {
        super(1);
        this.file = file;
    }

    @Override
    public final Boolean invoke(AllFileModel model) {
        return Intrinsics.areEqual(model.path, file.getPath());
    }
}
