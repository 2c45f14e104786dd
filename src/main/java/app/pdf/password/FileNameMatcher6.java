/*
 * Predicate on AllFileModel that is true when the model's title equals the file's name with its
 * last extension removed, so "report.pdf" matches the title "report" and "a.b.pdf" matches "a.b".
 */
package app.pdf.password;

import java.io.File;

import app.shared.AllFileModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.io.FilesKt;

public final class FileNameMatcher6 extends Lambda implements Function1 {
    public final java.io.File file;

    public FileNameMatcher6(java.io.File file) {
        super(1);
        this.file = file;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        AllFileModel it2 = (AllFileModel) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        return Boolean.valueOf(Intrinsics.areEqual(it2.title, FilesKt.getNameWithoutExtension(this.file)));
    }
}
