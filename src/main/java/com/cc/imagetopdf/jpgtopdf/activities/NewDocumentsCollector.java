package com.cc.imagetopdf.jpgtopdf.activities;

import android.util.Log;

import ag.DebugMetadata;
import ag.SuspendLambda;
import app.document.dao.DocumentInfo;
import fg.Function2;
import gg.Intrinsics;
import id.t2_2;
import ka.b_2;
import og.CoroutineScope;
import uf.Unit;
import vf.l_2;
import yf.Continuation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body that keeps only the entries of documents whose path is absent from
 * databaseDocuments, then sets isFavorite on each kept entry.
 */
@DebugMetadata(c = "com.cc.imagetopdf.jpgtopdf.activities.SplashActivity$getDocumentsNotInDatabase$2", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class NewDocumentsCollector extends SuspendLambda implements Function2 {
    public final List<DocumentInfo> documents;
    public final List<DocumentInfo> databaseDocuments;
    public final SplashActivity activity;

    public NewDocumentsCollector(List<DocumentInfo> documents, List<DocumentInfo> databaseDocuments, SplashActivity splashActivity, Continuation<? super NewDocumentsCollector> continuation) {
        super(continuation);
        this.documents = documents;
        this.databaseDocuments = databaseDocuments;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NewDocumentsCollector) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    // Builds a fresh instance over the same two lists and activity, so every invoke runs its own
    // copy of the body.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NewDocumentsCollector(this.documents, this.databaseDocuments, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b_2.D(result);

        ArrayList newDocuments = new ArrayList<>();
        Iterator iterator = l_2.T((Collection) this.documents).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            String path = ((DocumentInfo) next).path;
            boolean exists = false;
            // An empty databaseDocuments marks every document as new. The check compares each
            // pair, so cost grows with documents times stored rows.
            Iterable storedDocuments = this.databaseDocuments;
            if (!(storedDocuments instanceof Collection) || !((Collection) storedDocuments).isEmpty()) {
                Iterator storedIterator = storedDocuments.iterator();
                while (true) {
                    if (!storedIterator.hasNext()) {
                        break;
                    }
                    if (Intrinsics.a(((DocumentInfo) storedIterator.next()).path, path)) {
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
            // Duplicate paths inside documents are not collapsed. Each copy is kept if the
            // database lacks that path.
            if (true ^ exists) {
                newDocuments.add(next);
            }
        }
        Iterator newIterator = newDocuments.iterator();
        while (newIterator.hasNext()) {
            DocumentInfo document = (DocumentInfo) newIterator.next();
            String pdfPath = document.path;
            this.activity.getClass();
            Intrinsics.f(pdfPath, "pdfFilePath");
            // isFavorite stays true only when building t2_2 or calling f() or h() throws
            // IOException. If all three complete, it becomes false. Other exceptions escape the
            // coroutine.
            boolean isFavorite = true;
            try {
                // makes the IOException catch below compile
                if (false) {
                    throw (IOException) null;
                }
                t2_2 pdfReader = new t2_2(null, pdfPath);
                pdfReader.f();
                pdfReader.h();
                isFavorite = false;
            } catch (IOException ignored) {
            }
            document.isFavorite = isFavorite;
        }
        // The returned list can be empty. Each element has had isFavorite assigned by the loop
        // above.
        Log.d("DocumentProcessing", "Documents to be inserted: " + newDocuments.size());
        return newDocuments;
    }
}
