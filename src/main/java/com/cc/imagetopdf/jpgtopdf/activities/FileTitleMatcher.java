package com.cc.imagetopdf.jpgtopdf.activities;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.shared.AllFileModel;

import java.io.File;

/**
 * Predicate that is true when an AllFileModel's title equals the name without extension of the
 * captured file.
 * areEqual also counts two nulls as equal.
 */
public final class FileTitleMatcher extends Lambda implements Function1 {
    public final File $file;

    public FileTitleMatcher(File file) {
        super(1);
        this.$file = file;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AllFileModel allFileModel = (AllFileModel) obj;
        Intrinsics.checkNotNullParameter(allFileModel, "it");
        return Boolean.valueOf(Intrinsics.areEqual(allFileModel.title, FilesKt.getNameWithoutExtension(this.$file)));
    }
}
