/*
 * A one-argument Kotlin predicate that tests whether an AllFileModel's path equals the held file's
 * path string.
 */
package app.pdf.password;

import java.io.File;

import app.shared.AllFileModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FilePathMatcher extends Lambda implements Function1 {
    public final File file;

    public FilePathMatcher(File file) {
        super(1);
        this.file = file;
    }

    @Override
    public final Object invoke(Object o) {
        AllFileModel model = (AllFileModel) o;
        // areEqual is null-safe, so a model with a null path yields false; an argument that isn't
        // an AllFileModel fails the cast above.
        return Intrinsics.areEqual(model.path, file.getPath());
    }
}
