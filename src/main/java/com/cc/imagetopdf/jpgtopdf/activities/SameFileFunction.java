/*
 * A predicate over AllFileModel items that returns true when an item's title equals the held
 * file's name without its extension; for a file "scan.pdf", only the title "scan" matches, with
 * case counting.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import app.shared.AllFileModel;

import kotlin.io.FilesKt;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SameFileFunction extends Lambda implements Function1 {
    public final File file;

    @Override
    public final Object invoke(Object obj) {
        AllFileModel allFileModel = (AllFileModel) obj;
        // A null item throws before any comparison; a null title never matches.
        Intrinsics.checkNotNullParameter(allFileModel, "it");
        return Boolean.valueOf(Intrinsics.areEqual((Object) allFileModel.title, (Object) FilesKt.getNameWithoutExtension(this.file)));
    }

    public SameFileFunction(File file) {
        super(1);
        this.file = file;
    }
}
