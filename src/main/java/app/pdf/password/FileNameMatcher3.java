package app.pdf.password;

import java.io.File;

import app.shared.AllFileModel;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate over AllFileModel: true when the model title equals the name without extension of
 * the captured file. A null model throws.
 */
public final class FileNameMatcher3 extends Lambda implements Function1 {
    public final File $file;

    public FileNameMatcher3(File file) {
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
