/*
 * Encrypts the PDF at filePath in place as a coroutine body. It writes an AES-256 encrypted copy
 * to the adapter's temporary path, then renames the original to filePath plus ".bak". It then
 * moves the copy into the original's directory under the original name, and finally deletes or
 * restores the backup. The result is true only when every step succeeds; any failure logs and
 * yields false. When onProgress is set, it is told 50 after encryption and 100 after the move.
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
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.cc.imagetopdf.jpgtopdf.adapter.AllDocumentAdapter$addPasswordToPDF$2", f = "AllDocumentAdapter.kt", l = {}, m = "invokeSuspend")
public final class AddPasswordToPdf extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    // The coroutine calls two methods on it: getTempProtectedPath for the output location and
    // moveFile to place the encrypted copy.
    public final AllDocumentAdapter adapter;
    // May be null; when set it receives 50 once the encrypted copy is written and 100 once it is
    // in place.
    public final Function1<Integer, Unit> onProgress;
    public final String filePath;
    public final String password;

    // Arity 2 matches the (scope, continuation) shape that invoke takes.
    public AddPasswordToPdf(AllDocumentAdapter adapter, String filePath, String password, Function1<? super Integer, Unit> onProgress, Continuation<? super AddPasswordToPdf> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.adapter = adapter;
        this.filePath = filePath;
        this.password = password;
        this.onProgress = (Function1<Integer, Unit>) onProgress;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        // Each invocation runs a fresh instance built by create, which reuses the captured fields
        // unchanged.
        return ((AddPasswordToPdf) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddPasswordToPdf(adapter, filePath, password, onProgress, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        String tempPath;
        // Write an encrypted copy to a temporary file first
        try {
            tempPath = adapter.getTempProtectedPath();
            // Opens the source with no password.
            PdfReader pdfCreator = new PdfReader(filePath, null);
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(tempPath);
                PdfStamper pdfEncryptor = new PdfStamper(pdfCreator, outputStream);
                Charset charset = Charsets.UTF_8;
                // User and owner passwords are the same UTF-8 bytes, so the one password both
                // opens the file and holds its permissions; printing is the only permission
                // granted.
                byte[] bytes = password.getBytes(charset);
                byte[] bytes2 = password.getBytes(charset);
                pdfEncryptor.setEncryption(bytes, bytes2, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_256_V3);
                // Closing the stamper writes the encrypted file; if it throws, the finally block
                // still closes the reader and the stream.
                pdfEncryptor.close();
            } finally {
                pdfCreator.close();
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (Exception e) {
            Log.e("AddPasswordAlex", "Error adding password to PDF", e);
            // Nothing has been renamed yet, so a failure here leaves the original untouched.
            return Boolean.FALSE;
        }
        try {
            if (onProgress != null) {
                onProgress.invoke(new Integer(50));
            }
            Log.d("AddPasswordAlex", "addPasswordToPDF: " + this.filePath);
            File inputFile = new File(this.filePath);
            // For filePath "/docs/a.pdf" the backup is "/docs/a.pdf.bak" and newFileName is
            // "a.pdf".
            File backupFile = new File(this.filePath + ".bak");
            String newFileName = inputFile.getName();
            Log.d("AddPasswordAlex", "addPasswordToPDF: " + newFileName);
            boolean success = false;
            try {
                if (inputFile.exists()) {
                    // If the source is missing or the rename fails or throws, success stays false
                    // and the method returns false without moving anything.
                    success = inputFile.renameTo(backupFile);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            Log.d("AddPasswordAlex", "addPasswordToPDF: success " + success);
            // Replace the set-aside original with the encrypted copy
            if (success) {
                Log.d("AddPasswordAlex", "addPasswordToPDF: trying to rename " + newFileName);
                File parentFile = inputFile.getParentFile();
                boolean moved = false;
                try {
                    adapter.moveFile(tempPath, newFileName, parentFile);
                    // The move counts as done only if a file exists at the original path
                    // afterwards; if moveFile throws, this line is skipped and moved stays false.
                    moved = inputFile.exists();
                } finally {
                    // Runs even when moveFile throws; that exception then reaches the outer catch
                    // and the result is false.
                    restoreUnlessMoved(moved, inputFile, backupFile);
                }
                if (!moved) {
                    return Boolean.FALSE;
                }
                if (onProgress != null) {
                    this.onProgress.invoke(new Integer(100));
                }
                Log.d("AddPasswordAlex", "addPasswordToPDF: everything complete ".concat(newFileName));
            }
            // Reports the set-aside result; a moveFile that fails or throws restores the original
            // and yields false instead.
            return Boolean.valueOf(success);
        } catch (Exception e) {
            Log.e("AddPasswordAlex", "Error adding password to PDF", e);
        }
        return Boolean.FALSE;
    }

    /** Drops the set-aside original once its encrypted copy is in place, else puts the original back. */
    static void restoreUnlessMoved(boolean moved, File original, File backup) {
        if (moved) {
            backup.delete();
        } else {
            // Removes whatever moveFile may have left at the original path before the backup takes
            // that name back.
            original.delete();
            backup.renameTo(original);
        }
    }
}
