/*
 * Predicate on AllFileModel that is true when the model's path equals the file's path string
 * exactly; no normalization is done, so "/a/./b.pdf" and "/a/b.pdf" do not match.
 */
package app.pdf.password;

import java.io.File;

import app.shared.AllFileModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilePathMatcher4 extends Lambda implements Function1 {
    public final File file;

    public FilePathMatcher4(File file) {
        super(1);
        this.file = file;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        AllFileModel it2 = (AllFileModel) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        return Boolean.valueOf(Intrinsics.areEqual(it2.path, this.file.getPath()));
    }
}
