package app.pdf.password;

import java.io.File;

import app.shared.AllFileModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.io.FilesKt;

/**
 * Predicate over AllFileModel: true when the model title equals the name without extension of
 * the captured file. A null model throws.
 */
public final class FileNameMatcher5 extends Lambda implements Function1 {
    public final File $file;

    public FileNameMatcher5(File file) {
        super(1);
        this.$file = file;
    }

    @Override
    public final Object invoke(Object value) {
        AllFileModel model = (AllFileModel) value;
        Intrinsics.checkNotNullParameter(model, "it");
        return Boolean.valueOf(Intrinsics.areEqual(model.title, FilesKt.getNameWithoutExtension(this.$file)));
    }
}
