package app.pdf.password

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.cc.imagetopdf.jpgtopdf.R
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper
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
            val pdfCreator = PdfReader(inputPath, password.toByteArray())
            PdfStamper(pdfCreator, FileOutputStream(outputPath)).apply {
                close()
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
                    downloadDir = outputPath,
                    destinationName = outputFileName,
                    destinationDir = currentFile.parentFile,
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

/**
 * Unlocks the PDF at inputPath into a temp file, then replaces the original with it under the same
 * name and folder. Returns true only if the delete and the rename both succeed.
 */
class RemovePasswordFromPdf(private val adapter: DocumentAdapter, private val inputPath: String, private val password: String, private val onProgress: ((Int) -> Unit)? = null, private val context: Context) {

    suspend operator fun invoke(): Boolean {
        try {
            val tempFilePath = adapter.tempPdfPath()

            try {
                val creator = PdfReader(
                    inputPath,
                    password.toByteArray()
                )

                val tempFile = File(tempFilePath)
                val fileOutputStream = tempFile.outputStream()

                val writer = PdfStamper(creator, fileOutputStream)

                writer.close()
                creator.close()
                val originalFile = File(inputPath)
                val fileName = originalFile.name

                // The original is deleted before the rename. A missing file or a failed delete
                // returns false and leaves the temp output in place.
                val deleted = try {
                    if (originalFile.exists()) originalFile.delete() else false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                // If the delete succeeded but the rename fails, the original is already gone and
                // the call still returns false.
                if (deleted) {
                    val renamed = adapter.renameFileSafely(tempFilePath, fileName, originalFile.parentFile)

                    if (renamed) {
                        onProgress?.invoke(100)
                        return true
                    }
                }
            } catch (e: Exception) {
                Log.e("RemovePasswordBilal", "Error removing password from PDF", e)
                // The toast runs on Main because this may be called from a background dispatcher.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, context.getString(R.string.failed_to_unlock), Toast.LENGTH_SHORT).show()
                }
            }

            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
