/*
 * Predicate over AllFileModel entries: invoke returns true when the model's path equals the
 * captured file's getPath() string exactly, with no normalisation, so "/a/../b.pdf" does not match
 * "/b.pdf". A null model throws.
 */
package app.pdf.password;

import java.io.File;

import app.shared.AllFileModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilePathMatcher3 extends Lambda implements Function1 {
    public final File $file;

    public FilePathMatcher3(File file) {
        super(1);
        this.$file = file;
    }

    @Override
    public final Object invoke(Object value) {
        AllFileModel model = (AllFileModel) value;
        Intrinsics.checkNotNullParameter(model, "it");
        return Boolean.valueOf(Intrinsics.areEqual(model.path, this.$file.getPath()));
    }
}
