/*
 * One-argument Kotlin predicate: true when an AllFileModel's path equals the captured file's
 * getPath(), compared null-safely. ItemActionClickListener wraps it in SwitchPredicate to prune
 * AppState.unlockedFiles.
 */
package app.pdf.password;

import java.io.File;

import app.shared.AllFileModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilePathMatcher2 extends Lambda<Boolean> implements Function1<AllFileModel, Boolean> {
    public final File file;

    public FilePathMatcher2(File file) {
        super(1);
        this.file = file;
    }

    @Override
    public final Boolean invoke(AllFileModel model) {
        return Intrinsics.areEqual(model.path, file.getPath());
    }
}
