/*
 * invoke builds a fresh instance with the same three fields through create and then runs
 * invokeSuspend, which does the work in two passes: first the path comparison, then a PdfReader
 * probe of each kept file. The list built there is the coroutine's result, so whoever awaits it
 * receives only the kept DocumentInfo entries.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.util.Log;

import app.document.dao.DocumentInfo;
import com.lowagie.text.pdf.PdfReader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body that keeps only the entries of documents whose path is absent from
 * databaseDocuments, then sets isProtected on each kept entry.
 */
@DebugMetadata(c = "com.cc.imagetopdf.jpgtopdf.activities.SplashActivity$getDocumentsNotInDatabase$2", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class NewDocumentsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Candidate documents; they are read through a copy, so this list itself is not changed.
    public final List<DocumentInfo> documents;
    // Documents already stored; only their path values are compared.
    public final List<DocumentInfo> databaseDocuments;
    public final SplashActivity activity;

    public NewDocumentsCollector(List<DocumentInfo> documents, List<DocumentInfo> databaseDocuments, SplashActivity splashActivity, Continuation<? super NewDocumentsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.documents = documents;
        this.databaseDocuments = databaseDocuments;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NewDocumentsCollector) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; each run gets a new instance sharing the same lists and
        // activity.
        return (Continuation<Unit>) (Continuation) new NewDocumentsCollector(this.documents, this.databaseDocuments, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of starting normally.
        ResultKt.throwOnFailure(result);

        ArrayList newDocuments = new ArrayList<>();
        Iterator iterator = CollectionsKt.toMutableList((Collection) this.documents).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            String path = ((DocumentInfo) next).path;
            boolean exists = false;
            Iterable storedDocuments = this.databaseDocuments;
            // An empty stored collection skips the scan and leaves exists false, so every document
            // counts as new.
            if (!(storedDocuments instanceof Collection) || !((Collection) storedDocuments).isEmpty()) {
                Iterator storedIterator = storedDocuments.iterator();
                while (true) {
                    if (!storedIterator.hasNext()) {
                        break;
                    }
                    // Paths are compared with areEqual, which accepts nulls. The scan is linear
                    // for each document, so n documents against m stored ones cost up to n times m
                    // comparisons, and duplicate paths among the documents are each kept if absent
                    // from the store.
                    if (Intrinsics.areEqual(((DocumentInfo) storedIterator.next()).path, path)) {
                        exists = true;
                        break;
                    }
                }
            }
            StringBuilder messageBuilder = new StringBuilder("Document with path ");
            messageBuilder.append(path);
            messageBuilder.append(exists ? " already exists in the database. Skipping." : " is new. Adding to the list.");
            String message = messageBuilder.toString();
            Log.d("DocumentProcessing", message);
            if (true ^ exists) {
                newDocuments.add(next);
            }
        }
        Iterator newIterator = newDocuments.iterator();
        while (newIterator.hasNext()) {
            DocumentInfo document = (DocumentInfo) newIterator.next();
            String pdfPath = document.path;
            this.activity.getClass();
            // A kept document with a null path throws NullPointerException here.
            Intrinsics.checkNotNullParameter(pdfPath, "pdfFilePath");
            boolean isFavorite = true;
            try {
                // makes the IOException catch below compile
                if (false) {
                    throw (IOException) null;
                }
                // The file is opened with no password. If that succeeds the flag becomes false; an
                // IOException while opening leaves it true, so a document whose open fails is
                // stored with isProtected true. Exception types other than IOException are not
                // caught and escape the coroutine.
                PdfReader pdfReader = new PdfReader(pdfPath, null);
                pdfReader.close();
                isFavorite = false;
            } catch (IOException ignored) {
            }
            document.isProtected = isFavorite;
        }
        // The returned list can be empty. Each element has had isProtected assigned by the loop
        // above.
        Log.d("DocumentProcessing", "Documents to be inserted: " + newDocuments.size());
        return newDocuments;
    }
}
