/*
 * Coroutine body that password-protects a PDF in place and reports the outcome as a Boolean. It
 * first writes an AES-256 encrypted copy to the adapter's temp path. It then renames the original
 * to a .bak file beside it, and only after that moves the encrypted copy onto the original name.
 * Progress goes to the optional callback at 50 and 100, and any exception during encryption or the
 * swap is logged and yields FALSE instead of propagating.
 */
package app.pdf.password;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

@DebugMetadata(c = "com.cc.imagetopdf.jpgtopdf.adapter.HomeAdapter$addPasswordToPDF$2", f = "HomeAdapter.kt", l = {}, m = "invokeSuspend")
public final class AddPasswordToPdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeAdapter adapter;
    public final String filePath;
    public final String password;
    public final Function1<Integer, Unit> progressCallback;


    // Arity 2 matches the Function2 shape that takes a scope and a continuation.
    public AddPasswordToPdfCoroutine(HomeAdapter adapter, String filePath, String password, Function1<? super Integer, Unit> progressCallback, Continuation<? super AddPasswordToPdfCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.adapter = adapter;
        this.filePath = filePath;
        this.password = password;
        this.progressCallback = (Function1<Integer, Unit>) progressCallback;

    }
    @Override
    public final Object invoke(Object $this$withContext, Object object) {
        // create copies the captured fields into a new instance, which then runs from the start
        // with Unit as its resume value.
        return ((AddPasswordToPdfCoroutine) (Object) create((CoroutineScope) $this$withContext, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddPasswordToPdfCoroutine(adapter,filePath,password,progressCallback,(Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        String filePath = this.filePath;

        String password = this.password;
        String absPath;
        try {
            // Writing to a separate temp file keeps the source intact while the reader still reads
            // from it.
            absPath = this.adapter.getTempPath();
            PdfReader reader = new PdfReader(filePath, null);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(absPath);
                PdfStamper writer = new PdfStamper(reader, out);


                Charset charset = Charsets.UTF_8;
                // The same bytes serve as user and owner password, so one password both opens the
                // file and lifts its restrictions.
                byte[] userPassword = password.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(userPassword, "this as java.lang.String).getBytes(charset)");
                byte[] ownerPassword = password.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(ownerPassword, "this as java.lang.String).getBytes(charset)");
                // Printing is the only permission kept, and AES-256 is the encryption mode.
                writer.setEncryption(userPassword, ownerPassword, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_256_V3);
                // Closing the stamper writes the encrypted document into out, so it must happen
                // before the finally block closes out.
                writer.close();
            } finally {
                // The finally block releases the stream and the reader whether or not encryption
                // threw.
                if (out != null) {
                    out.close();
                }
                reader.close();
            }
        } catch (Exception e) {
            Log.e("AddPasswordAlex", "Error adding password to PDF", e);
            // No file has been moved yet, so on this path the original stays untouched.
            return Boolean.FALSE;
        }
        boolean success = false;
        try {
            if (this.progressCallback != null) {
                // 50 marks the point where the encrypted copy is fully written.
                this.progressCallback.invoke(50);
            }
            Log.d("AddPasswordAlex", "addPasswordToPDF: " + filePath);

            File oldFile = new File(filePath);
            // For example, /docs/a.pdf is set aside as /docs/a.pdf.bak in the same folder.
            File backupFile = new File(filePath + ".bak");
            String fileName = oldFile.getName();
            Log.d("AddPasswordAlex", "addPasswordToPDF: " + fileName);
            boolean deleted = false;
            try {
                if (oldFile.exists()) {
                    // A failed or throwing set-aside leaves deleted false.
                    deleted = oldFile.renameTo(backupFile);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            Log.d("AddPasswordAlex", "addPasswordToPDF: success " + String.valueOf(deleted));
            // The encrypted copy replaces the original only once the original is set aside
            if (deleted) {
                Log.d("AddPasswordAlex", "addPasswordToPDF: trying to rename " + fileName);
                String newFileName = fileName;
                Intrinsics.checkNotNullExpressionValue(newFileName, "newFileName");
                File parentFile = oldFile.getParentFile();
                Intrinsics.checkNotNullExpressionValue(parentFile, "inputFile.parentFile");
                boolean moved = false;
                try {
                    // The temp file is moved into the original's folder under the original name,
                    // taking the place freed by the rename above.
                    moved = this.adapter.renameFile(absPath, newFileName, parentFile);
                } finally {
                    // This runs even when renameFile throws, and it receives whether the move
                    // succeeded along with the original and backup locations.
                    AddPasswordToPdf.restoreUnlessMoved(moved, oldFile, backupFile);
                }
                if (!moved) {
                    // A failed move returns FALSE, and the 100 progress update is never sent.
                    return Boolean.FALSE;
                }
                if (this.progressCallback != null) {
                    this.progressCallback.invoke(100);
                }
                Log.d("AddPasswordAlex", "addPasswordToPDF: everything complete " + fileName);
                success = true;
            }
            // When the set-aside failed this is FALSE, the original stays in place and the encrypted
            // copy remains at absPath.
            return Boolean.valueOf(success);
        } catch (Exception e3) {
            // This is also reached when renameFile throws, after the finally block above has run.
            Log.e("AddPasswordAlex", "Error adding password to PDF", e3);
            return Boolean.FALSE;
        }
    }
}
