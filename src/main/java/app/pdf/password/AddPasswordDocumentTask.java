/*
 * Encrypts a PDF with a single password and puts the encrypted copy in place of the original file,
 * as the body of a coroutine that never suspends. invokeSuspend first writes an AES-256 encrypted
 * copy to a temporary path supplied by DocumentAdapter. Only after that succeeds does it rename
 * the original to a ".bak" sibling and ask the adapter to move the copy into the original's folder
 * under the original's name. Any exception is logged and becomes FALSE. The cleanup helpers from
 * AddPasswordFavoritesTask and AddPasswordToPdf are shared with the favorites version of the task.
 */
package app.pdf.password;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.cc.imagetopdf.jpgtopdf.adapter.DocumentAdapter$addPasswordToPDF$2", f = "DocumentAdapter.kt", l = {}, m = "invokeSuspend")
public final class AddPasswordDocumentTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    // Source of the temporary output path and of the rename that moves the encrypted copy into
    // place.
    public final DocumentAdapter adapter;
    public final String filePath;
    // Encoded as UTF-8 and passed as both the user and the owner password, so the same text opens
    // the file and controls its permissions.
    public final String password;
    // May be null; otherwise it hears 50 once the encrypted copy exists and 100 once that copy has
    // replaced the original.
    public final Function1<Integer, Unit> progressCallback;

    public AddPasswordDocumentTask(DocumentAdapter documentAdapter, String str, String str2, Function1<? super Integer, Unit> function1, Continuation<? super AddPasswordDocumentTask> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.adapter = documentAdapter;
        this.filePath = str;
        this.password = str2;
        this.progressCallback = (Function1<Integer, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        // A fresh instance is built for the given continuation and run immediately, with Unit as
        // the resume value.
        return ((AddPasswordDocumentTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddPasswordDocumentTask(this.adapter, this.filePath, this.password, this.progressCallback, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        String password = this.password;
        String filePath = this.filePath;
        DocumentAdapter adapter = this.adapter;
        // Rethrows when the resume value is a failed result; from invoke it is Unit, so this
        // passes.
        ResultKt.throwOnFailure(obj);
        String tempPath;
        Exception error;
        PdfReader reader = null;
        FileOutputStream out = null;
        try {
            // Phase one touches only the temporary file, so a failure here returns FALSE with the
            // original untouched.
            tempPath = adapter.tempPdfPath();
            reader = new PdfReader(filePath, null);
            out = new FileOutputStream(tempPath);
            PdfStamper stamper = new PdfStamper(reader, out);
            Charset charset = Charsets.UTF_8;
            byte[] userPassword = password.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(userPassword, "this as java.lang.String).getBytes(charset)");
            byte[] ownerPassword = password.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(ownerPassword, "this as java.lang.String).getBytes(charset)");
            // Users opening with the password get printing only; the last argument selects 256-bit
            // AES.
            stamper.setEncryption(userPassword, ownerPassword, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_256_V3);
            stamper.close();
            reader.close();
        } catch (Exception e) {
            // Either may still be null if the failure came before it was opened.
            AddPasswordFavoritesTask.closeQuietly(reader, out);
            Log.e("AddPasswordAlex", "Error adding password to PDF", e);
            return Boolean.FALSE;
        }
        Function1<Integer, Unit> progressCallback = this.progressCallback;
        try {
            if (progressCallback != null) {
                progressCallback.invoke(new Integer(50));
            }
            File inputFile = new File(filePath);
            // For "/docs/a.pdf" the backup is "/docs/a.pdf.bak", the new name is "a.pdf" and the
            // target folder is "/docs".
            File backupFile = new File(filePath + ".bak");
            String newFileName = inputFile.getName();
            boolean deleted;
            try {
                // If the original no longer exists, the result is false and the temp copy remains.
                // The rename happens only after the original is set aside.
                if (inputFile.exists()) {
                    deleted = inputFile.renameTo(backupFile);
                } else {
                    deleted = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                deleted = false;
            }
            if (deleted) {
                Intrinsics.checkNotNullExpressionValue(newFileName, "newFileName");
                File parentFile = inputFile.getParentFile();
                Intrinsics.checkNotNullExpressionValue(parentFile, "inputFile.parentFile");
                // The encrypted copy takes the place of the set-aside original; a failed rename
                // puts the original back
                boolean moved = false;
                try {
                    moved = adapter.renameFileSafely(tempPath, newFileName, parentFile);
                } finally {
                    AddPasswordToPdf.restoreUnlessMoved(moved, inputFile, backupFile);
                }
                if (!moved) {
                    return Boolean.FALSE;
                }
                if (progressCallback != null) {
                    // 100 follows the rename.
                    progressCallback.invoke(new Integer(100));
                }
            }
            // TRUE here means the move succeeded, since a failed move returned above; FALSE means
            // the original was not set aside, and 100 was never reported.
            return Boolean.valueOf(deleted);
        } catch (Exception e) {
            error = e;
        }
        // This only follows an exception from the set-aside or rename phase; a throwing rename has
        // put the original back.
        Log.e("AddPasswordAlex", "Error adding password to PDF", error);
        return Boolean.FALSE;
    }
}
