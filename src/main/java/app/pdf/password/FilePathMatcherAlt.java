/*
 * Same test as FilePathMatcher4: an AllFileModel matches only when its path string is
 * character-for-character equal to the captured File's getPath(), with case and separators
 * compared as given.
 */
package app.pdf.password;

import java.io.File;

import app.shared.AllFileModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilePathMatcherAlt extends Lambda implements Function1 {
    public final File file;

    public FilePathMatcherAlt(File file) {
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
