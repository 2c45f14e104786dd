package app.pdf.password;

import java.io.File;

import app.shared.AllFileModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;

/**
 * Returns true when the model's title equals the name without extension of the held file.
 */
public final class FileUriMatcher extends Lambda implements Function1 {
    public final File file;

    public FileUriMatcher(File file) {
        super(1);
        this.file = file;
    }

    @Override
    public final Object invoke(Object o) {
        AllFileModel model = (AllFileModel) o;
        return Intrinsics.areEqual(model.title, FilesKt.getNameWithoutExtension(file));
    }
}
