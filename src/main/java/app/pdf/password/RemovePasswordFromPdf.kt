package app.pdf.password

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.cc.imagetopdf.jpgtopdf.R
import id.PdfCreator
import id.PdfDocumentWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun AllDocumentAdapter.removePasswordFromPDF(
    inputPath: String, password: String, onProgress: ((Int) -> Unit)?, context: Context
): Boolean {
    return try {

        // The decrypted copy goes to a temporary path first, and the original is replaced only
        // after writing finishes.
        val outputPath = getTempProtectedPath()

        try {
            val pdfCreator = PdfCreator(password.toByteArray(), inputPath)
            PdfDocumentWriter(pdfCreator, FileOutputStream(outputPath)).apply {
                if (!isFinished) finish()
            }
            pdfCreator.close()


            val currentFile = File(inputPath)

            val originalFileName = currentFile.name

            val isDeleted = try {
                // The original is deleted so the output can take its exact name in the same
                // directory. A failed delete returns false and leaves the temporary file.
                currentFile.exists() && currentFile.delete()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                false
            }

            if (isDeleted) {
                val outputFileName = originalFileName

                val isMoved = moveFile(
                    sourcePath = outputPath,
                    _destFilename = outputFileName,
                    _destDirectory = currentFile.parentFile,
                )

                if (isMoved) {
                    // Progress is reported once, as 100, and only after the move succeeds.
                    onProgress?.invoke(100)
                    return true
                }
            }
        } catch (e: Exception) {
            Log.e("RemovePasswordLog", "Error removing password from PDF", e)
            // The toast is posted on Main because this may run on a background dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    context.getString(R.string.failed_to_unlock),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        false
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return false
    }
}
