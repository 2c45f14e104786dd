/*
 * Filters a list of documents down to those whose path does not appear in a second list, as a
 * coroutine body for MainActivity. Each new document is opened with PdfReader, and isProtected
 * records whether that opening failed with an IOException. A ProgressUpdateCoroutine is then
 * launched in the activity's lifecycle scope to show and report the percentage done. The returned
 * list keeps input order and holds the same DocumentInfo objects, now with isProtected set;
 * documents already present are only logged.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.util.Log;

import app.document.dao.DocumentInfo;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.cc.imagetopdf.jpgtopdf.activities.MainActivity$getDocumentsNotInDatabase$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class NewDocumentFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Candidate documents; copied with toMutableList before iteration, so the copy, not this list,
    // is walked.
    public final List<DocumentInfo> documents;
    // Known documents, matched against candidates by path only; areEqual treats two null paths as
    // equal.
    public final List<DocumentInfo> existingDocuments;
    public final MainActivity activity;
    // Passed unchanged to every ProgressUpdateCoroutine, which invokes it with the percentage.
    public final Function1<? super Integer, Unit> progressCallback;

    public NewDocumentFilterCoroutine(List<DocumentInfo> list, List<DocumentInfo> existingList, MainActivity mainActivity, Function1<? super Integer, Unit> function1, Continuation<? super NewDocumentFilterCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.documents = list;
        this.existingDocuments = existingList;
        this.activity = mainActivity;
        this.progressCallback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance bound to the continuation and runs its body at once with Unit;
        // the body never suspends, so it finishes within this call.
        return ((NewDocumentFilterCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the four captured values into the new instance; the scope argument is not used.
        return (Continuation<Unit>) (Continuation) new NewDocumentFilterCoroutine(this.documents, this.existingDocuments, this.activity, this.progressCallback, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        List<DocumentInfo> list = this.documents;
        // The divisor is the number of new documents, the same ones the counter counts, so the
        // last new document reports 100. An empty list never divides.
        int size = countNewDocuments(list);
        ArrayList mutableList = (ArrayList) CollectionsKt.toMutableList((Collection) list);
        ArrayList arrayList = new ArrayList();
        // Counts new documents handled so far; it is only incremented for new ones, so the
        // percentage tracks them alone.
        int i = 0;
        for (Object next : mutableList) {
            DocumentInfo document = (DocumentInfo) next;
            String path = document.path;
            Iterable<DocumentInfo> iterable = this.existingDocuments;
            boolean alreadyExists = false;
            // An empty collection skips the search; otherwise a linear scan stops at the first
            // path match, so work grows with the product of the two list sizes.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator<DocumentInfo> it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(it.next().path, path)) {
                        alreadyExists = true;
                        break;
                    }
                }
            }
            StringBuilder sb = new StringBuilder("Document with path ");
            sb.append(path);
            sb.append(alreadyExists ? " already exists in the database. Skipping." : " is new. Adding to the list.");
            Log.d("DocumentProcessing", sb.toString());
            if (!alreadyExists) {
                String pdfPath = document.path;
                MainActivity mainActivity = this.activity;
                mainActivity.getClass();
                Intrinsics.checkNotNullParameter(pdfPath, "pdfFilePath");
                boolean locked = true;
                // locked starts true and is cleared only after the reader opens and closes, so any
                // IOException from opening leaves isProtected true.
                try {
                    PdfReader pdfCreator = new PdfReader(pdfPath, null);
                    pdfCreator.close();
                    locked = false;
                } catch (IOException e) {
                    // Only an IOException while opening marks the document; anything else propagates
                }
                document.isProtected = locked;
                i++;
                // With 4 new documents, the second gives (2 / 4.0) * 100 = 50. Dividing as doubles
                // avoids integer truncation to 0, and the cast truncates, so 1 of 3 gives 33.
                int progress = (int) ((((double) i) / ((double) size)) * 100.0d);
                Log.d("AlexProgress34", "getDocumentsNotInDatabase: " + progress);
                // Not awaited: the update is launched in the activity's lifecycle scope while
                // filtering carries on.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressUpdateCoroutine(mainActivity, progress, this.progressCallback, null));
            }
            if (!alreadyExists) {
                // A new document joins the result only after its progress update has been
                // launched.
                arrayList.add(next);
            }
        }
        Log.d("DocumentProcessing", "Documents to be inserted: " + arrayList.size());
        return arrayList;
    }

    // Does the full pairwise path comparison once before the main loop; a document repeated in
    // list is counted each time it appears, matching how often the loop increments i.
    private int countNewDocuments(List<DocumentInfo> list) {
        int count = 0;
        for (DocumentInfo document : list) {
            boolean found = false;
            for (DocumentInfo existing : this.existingDocuments) {
                if (Intrinsics.areEqual(existing.path, document.path)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                count++;
            }
        }
        return count;
    }
}
