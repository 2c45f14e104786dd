package app.pdf.password

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.cc.imagetopdf.jpgtopdf.R
import id.d3_2
import id.t2_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unlocks the PDF at inputPath into a temp file, then replaces the original with it under the same
 * name and folder. Returns true only if the delete and the rename both succeed.
 */
class RemovePasswordFromPdf(private val adapter: DocumentAdapter, private val inputPath: String, private val password: String, private val onProgress: ((Int) -> Unit)? = null, private val context: Context) {

    suspend operator fun invoke(): Boolean {
        try {
            val tempFilePath = adapter.tempPdfPath()

            try {
                val creator = t2_2(
                    password.toByteArray(),
                    inputPath
                )

                val tempFile = File(tempFilePath)
                val fileOutputStream = tempFile.outputStream()

                val writer = d3_2(creator, fileOutputStream)

                if (!writer.C0) {
                    writer.Z()
                }
                creator.c()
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
