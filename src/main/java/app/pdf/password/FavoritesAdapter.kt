/*
 * Backs a RecyclerView of favourite documents and holds helpers for the password and rename flows.
 * onBindViewHolder fills each row from the DocumentInfo list and from the file on disk. It also
 * wires the row, the favourite button and the action icon to separate click listeners that get
 * this adapter. The companion functions update the shared AppState file lists, rename files and
 * build a temporary PDF path, and removePasswordTask in RemovePasswordTask.kt calls checkPassword.
 */
package app.pdf.password

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.document.dao.DocumentInfo
import app.shared.AllFileModel
import app.shared.AppState
import callbacks.IndexCallback
import callbacks.StringBoolCallback
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener
import com.lowagie.text.exceptions.BadPasswordException
import com.lowagie.text.pdf.PdfReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FavoritesAdapter(@JvmField val favlist: MutableList<DocumentInfo>, @JvmField val context: Context, @JvmField val addtoFavListener: StringBoolCallback, @JvmField val checkSizeListener: IndexCallback, @JvmField val lifecycleScope: CoroutineScope): RecyclerView.Adapter<FavoritesAdapter.ItemViewHolder>() {

    @JvmField
    var popupWindow: PopupWindow? = null
    @JvmField
    var popupVisible = false

    /**
     * Looks up each row view once when the holder is made from grid_item, so binding only has to
     * set values.
     */
    class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.name_tv)
        val sizeText: TextView = itemView.findViewById(R.id.file_size_tv)
        val dateText: TextView = itemView.findViewById(R.id.modified_date_tv)
        val icmanView: ImageView = itemView.findViewById(R.id.icman)
        val fileImage: ImageView= itemView.findViewById(R.id.file_img)
        val pdfLayout: RelativeLayout = itemView.findViewById(R.id.file_pdf)
        @JvmField
        val favButton: ImageView = itemView.findViewById(R.id.fav)
    }

    override fun getItemCount(): Int {
        return favlist.size
    }

    @SuppressLint("SetTextI18n")

    override fun onBindViewHolder(holder: ItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Reports the list size on every bind, so the listener hears it each time a row is shown,
        // not only when the list changes.
        checkSizeListener.onIndexChanged(favlist.size)

        val file = favlist[position]
        // Name, size and date come from the file at item.path, not from fields of DocumentInfo. A
        // missing file has length 0, so it shows "0 B".
        val currentItem = File(favlist[position].path)
        val fileName = currentItem.nameWithoutExtension

        holder.nameText.text = fileName
        val sizeInKB = currentItem.length().toFloat() / 1024
        // Picks the unit by thresholds. 512 bytes is 0.5 KB, so it shows "512 B"; 2048 bytes shows
        // "2.0 KB"; 3145728 bytes is 3072 KB, and 3072 / 1024 = 3, so it shows "3.0 MB". The
        // decimal separator follows the default locale.
        val sizeText = when {
            sizeInKB < 1 -> String.format("%d B", currentItem.length())
            sizeInKB / 1024 < 1 -> String.format("%.1f KB", sizeInKB)
            else -> String.format("%.1f MB", sizeInKB / 1024)
        }
        holder.sizeText.text = sizeText

        // Locale.US keeps Western digits in dd-MM-yyyy whatever the device language is.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val date = dateFormat.format(Date(currentItem.lastModified()))
        holder.dateText.text = date

        val color = ContextCompat.getColor(AppState.appContext(), R.color.favcolor)
        holder.favButton.setColorFilter(color)

        holder.pdfLayout.setOnClickListener(ActivityClickListener(5,currentItem))

        val fileType = R.drawable.locked_selected

        // The locked icon is chosen from isProtected, not from the file itself.
        holder.fileImage.setImageResource(if (file.isProtected) fileType else R.drawable.ic_file )

        // Both listeners get this adapter, so they can act on favlist and refresh rows. The action
        // icon's listener keeps the position from this bind.
        holder.favButton.setOnClickListener (DocumentClickListener(file, holder,this, 0))

        holder.icmanView.setOnClickListener (ItemActionClickListener2(this,position,file))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.grid_item,parent,false)
        return ItemViewHolder(itemView)
    }

    companion object {

        /**
         * Puts a new model of the file at the front of AppState.recentFiles and allFiles. First it
         * drops entries with the same title (the name without extension) from lockedFiles and
         * allFiles, so allFiles ends with one entry for that title, while recentFiles can collect
         * repeats. Exactly one branch runs, because "below N" and "above M" split every API level;
         * the iterator loop does the same removal as removeIf, which needs API 24.
         */
        fun addFileToLists(
            adapter: FavoritesAdapter,
            file: File
        ) {
            val hashCode = file.hashCode()

            val fileModel = AllFileModel(hashCode,file.nameWithoutExtension,file.path,file.lastModified(),file.length(),false)

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                val iterator: MutableIterator<AllFileModel> = AppState.lockedFiles.iterator()
                while (iterator.hasNext()) {
                    val file1 = iterator.next()
                    if (file1.title == file.nameWithoutExtension) {
                        iterator.remove()
                    }
                }

                AppState.recentFiles.add(0, fileModel)

                val iterator2: MutableIterator<AllFileModel> = AppState.allFiles.iterator()
                while (iterator2.hasNext()) {
                    val file1 = iterator2.next()
                    if (file1.title == file.nameWithoutExtension) {
                        iterator2.remove()
                    }
                }

                AppState.allFiles.add(0, fileModel)

            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

                AppState.lockedFiles.removeIf { it.title == file.nameWithoutExtension }
                AppState.allFiles.removeIf { it.title == file.nameWithoutExtension }

                AppState.recentFiles.add(0, fileModel)
                AppState.allFiles.add(0, fileModel)

            }
        }

        @JvmStatic
        fun renameFile(adapter: FavoritesAdapter, currentFilePath: String, newFileName: String, parentDirectory: File): Boolean {
            val currentFile = File(currentFilePath)
            val newFile = File(parentDirectory, newFileName)

            return if (currentFile.exists()) {
                if (!newFile.exists()) {
                    currentFile.renameTo(newFile)
                } else {
                    // Handle case where a file with the new name already exists
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.file_with_same_name_already_exist), Toast.LENGTH_SHORT).show()
                    false
                }
            } else {
                Toast.makeText(adapter.context, adapter.context.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
                false
            }
        }

        @JvmStatic
        fun getTempPdfPath(adapter: FavoritesAdapter): String {
            // Create a folder on the device storage
            val folderName = "Image PDF TEMP"
            val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName)
            if (!folder.exists()) {
                folder.mkdirs() // Create the folder if it doesn't exist
            }

            // Create a PDF file in the folder
            val pdfFile = File(folder, "temp_pass_protected.pdf")
            return pdfFile.absolutePath
        }

    }

    /**
     * Opens the PDF on the IO dispatcher with the password as bytes, then closes it at once. A
     * BadPasswordException gives false; any other failure, such as a missing file, is thrown to
     * the caller.
     */
    suspend fun checkPassword(filePath: String, password: String): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                // Opening the file with the password fails when the password is wrong
                val pdfCreator = PdfReader(filePath, password.toByteArray())
                pdfCreator.close()
                true
            }
        } catch (e: BadPasswordException) {
            false
        }
    }

    /**
     * Returns the language of the primary locale, using the locale list where the API level allows
     * and the older single locale otherwise.
     */
    fun getLanguageCode(context: Context): String {
        // Access the current configuration
        val config = context.resources.configuration

        // Handle locale retrieval for different API levels
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            config.locales[0]  // Get the primary locale
        } else {
            @Suppress("DEPRECATION")
            config.locale
        }

        // Return the language code (e.g., "en" for English, "fr" for French)
        return locale.language
    }
}
