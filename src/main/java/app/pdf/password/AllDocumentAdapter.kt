/*
 * Backs a RecyclerView list of documents in which each row shows the title, a readable size, the
 * parent folder name, the modified date and a lock state, and hands its clicks to listener objects
 * built for that row. Rows come from the list given to submitList and are diffed by
 * ItemDiffCallback. The adapter also updates the shared AppState file lists when a file is
 * registered, moves files into a folder, supplies one fixed temp path for protected output and
 * tests PDF passwords with PdfReader.
 */
package app.pdf.password

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.document.dao.DocumentInfo
import app.shared.AllFileModel
import app.shared.AppState
import app.shared.ItemDiffCallback
import com.cc.imagetopdf.jpgtopdf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lowagie.text.exceptions.BadPasswordException
import com.lowagie.text.pdf.PdfReader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class AllDocumentAdapter(@JvmField val context: Context, @JvmField val scope: LifecycleCoroutineScope)
    : ListAdapter<DocumentInfo, AllDocumentAdapter.FileViewHolder>(
    ItemDiffCallback()
) {


    @JvmField
    var selectionMode = false

    @JvmField
    var popupWindow: PopupWindow? = null
    @JvmField
    var newFilePath: String? = null



    /**
     * Builds a model from the file's current name, path, timestamp and length. It then drops every
     * lockedFiles and allFiles entry whose title equals the name without extension and puts the
     * new model first in recentFiles and allFiles. Matching is by title alone, so registering
     * report.pdf removes any entry titled 'report' from any folder. recentFiles is not filtered
     * before the add.
     */
    fun registerFile(file: File) {
        val tempFile = AllFileModel(
            file.hashCode(),
            file.nameWithoutExtension,
            file.path,
            file.lastModified(),
            file.length(), false
        )
        // Collection.removeIf needs API 24, so older devices remove matches with an explicit
        // iterator; both branches leave the lists with the same contents.
        if (Build.VERSION.SDK_INT < 24) {
            val iterator = AppState.lockedFiles.iterator()
            while (iterator.hasNext()) {
                val doc = iterator.next()
                if (doc.title == file.nameWithoutExtension) {
                    iterator.remove()
                }
            }

            AppState.recentFiles.add(0, tempFile)
            AppState.allFiles.apply {
                val iterator = AppState.allFiles.iterator()
                while (iterator.hasNext()) {
                    val doc = iterator.next()
                    if (doc.title == file.nameWithoutExtension) {
                        iterator.remove()
                    }
                }

                add(0, tempFile)
            }
        }
        if (Build.VERSION.SDK_INT > 23) {
            AppState.lockedFiles.removeIf { doc: AllFileModel ->
                doc.title == file.nameWithoutExtension
            }
            AppState.allFiles.removeIf { it: AllFileModel -> it.title == file.nameWithoutExtension }
            AppState.recentFiles.add(0, tempFile)
            AppState.allFiles.add(0, tempFile)
        }
    }


    /**
     * Returns the same path on every call, so output written there replaces the previous file; the
     * Downloads subfolder is created on first use.
     */
    fun getTempProtectedPath(): String {
        val downloadDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "Image PDF TEMP"
        )
        if (!downloadDir.exists()) downloadDir.mkdirs()

        return File(downloadDir, "temp_pass_protected.pdf").absolutePath
    }



    /**
     * Move file from downloadDir to destinationDir with the given name
     */
    fun moveFile(
        downloadDir: String,
        destinationName: String,
        destinationDir: File
    ): Boolean {
        // The source is a full file path despite the parameter name; the target is destinationName
        // inside destinationDir.
        val downloadedFile = File(downloadDir)
        val destinationFile = File(destinationDir, destinationName)

        return when {
            // Renames only when the source exists and the target name is free, and returns
            // renameTo's own result, which can still be false, for example across storage volumes.
            downloadedFile.exists() && !destinationFile.exists() -> downloadedFile.renameTo(
                destinationFile
            )

            else -> {
                // An existing source here means the target name is taken; otherwise the source is
                // missing. Either case shows a toast and returns false.
                val message =
                    if (downloadedFile.exists()) context.getString(R.string.file_with_same_name_already_exist)
                    else context.getString(R.string.file_not_found)

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                false
            }
        }
    }


    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.name_tv)
        val sizeText: TextView = view.findViewById(R.id.file_size_tv)
        val dateText: TextView = view.findViewById(R.id.modified_date_tv)
        val directoryText: TextView = view.findViewById(R.id.dire_name)
        val thumbImage: ImageView = view.findViewById(R.id.thumb)
        val menuButton: ImageView = view.findViewById(R.id.ic_menu)

        val shareButton: ImageView = view.findViewById(R.id.ic_share)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.grid_item_all_file, parent, false)
        return FileViewHolder(view)
    }
@SuppressLint("SetTextI18n")
override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
    // Row data is read by adapter position from the list handed to submitList.
    val binding = getItem(position)

    // A path with no parent gives a null folder name, which leaves the folder label empty.
    val file = File(binding.path)

    val parentFolderName: String? = file.parentFile?.name

    holder.nameText.text = binding.title
    val fileSize: Long = binding.size
    val sizeText: String
    // Uses binary steps of 1024. For 1536 bytes the byte test fails and the KB test passes, so the
    // row shows 1536 / 1024 = '1.5 KB'. For 500 bytes it shows '500.0 byte'. String.format uses
    // the default locale, so the decimal mark may be a comma.
    when {
        fileSize < 1024L -> {
            sizeText = String.format("%.1f", fileSize.toDouble()) + " byte"
        }
        fileSize < 1048576L -> {
            sizeText = String.format("%.1f", fileSize / 1024.0) + " KB"
        }
        fileSize < 1073741824L -> {
            sizeText = String.format("%.1f", fileSize / 1048576.0) + " MB"
        }
        fileSize < 1099511627776L -> {
            sizeText = String.format("%.1f", fileSize / 1073741824.0) + " GB"
        }
        fileSize < 1125899906842624L -> {
            sizeText = String.format("%.1f", fileSize / 1099511627776.0) + " TB"
        }
        fileSize < 1152921504606846976L -> {
            sizeText = String.format("%.1f", fileSize / 1125899906842624.0) + " PB"
        }
        else -> {
            sizeText = String.format("%.1f", fileSize / 1152921504606846976.0) + " EB"
        }
    }
    holder.sizeText.text = sizeText
    holder.directoryText.text = parentFolderName

    // Creates a new formatter on each bind, using the default locale and time zone, so month names
    // follow the device language.
    holder.dateText.text = SimpleDateFormat("MMM-dd-yyyy").format(Date(binding.timestamp))

    holder.menuButton.setOnClickListener(
        FileMenuClickListener(
            this,
            position,
            binding
        )
    )
    val language2: String = getLanguage3(holder.itemView.context)
    // Mirrors the share icon for Persian, Arabic and Hebrew. 'iw' is the legacy Hebrew code that
    // Locale still reports.
    if (language2.startsWith("fa", false) || language2.startsWith(
            "ar",
            false
        ) || language2.startsWith("iw", false)
    ) {
        holder.shareButton.scaleX = -1.0f
    }

    // Handle share button click

        holder.shareButton.setOnClickListener(ActionClickListener(
            this,
            0,file
        ))

    holder.itemView.setOnClickListener(MenuClickListener(holder,0,binding))
    // The thumbnail's selected state follows isProtected, so state-dependent drawables can draw
    // locked rows differently.
    holder.thumbImage.isSelected = binding.isProtected

    }


    /**
     * Writes a copy encrypted with the password over the PDF at filePath (body: AddPasswordToPdf).
     * Blocking: call it on Dispatchers.IO.
     */
    fun addPasswordToPdf(filePath: String, password: String, onProgress: ((Int) -> Unit)?): Boolean =
        AddPasswordToPdf(this, filePath, password, onProgress, null).invokeSuspend(Unit) as Boolean

    /** Redraws every row, e.g. after a row's lock state changed in place. */
    fun refresh() = notifyDataSetChanged()

    /**
     * Returns true when the PDF opens with the UTF-8 bytes of password, and false only on
     * BadPasswordException. Any other open failure, such as a missing file, is thrown to the
     * caller.
     */
    suspend fun checkPassword(path: String, password: String): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                // Will throw if password is wrong
                PdfReader(path, password.toByteArray(Charsets.UTF_8)).close()
                true
            }
        } catch (e: BadPasswordException) {
            false
        }
    }

    /**
     * Uses decimal steps of 1000 with bare suffixes, unlike the 1024-based labels in
     * onBindViewHolder: 2500.0 gives '2.5K' and 999.0 gives '999.0'.
     */
    fun formatFileSize(size: Double): String {
        return when {
            size < 1000 -> String.format("%.1f", size)
            size < 1000 * 1000 -> String.format("%.1fK", size / 1000)
            size < 1000 * 1000 * 1000 -> String.format("%.1fM", size / (1000 * 1000))
            else -> String.format("%.1fG", size / (1000 * 1000 * 1000))
        }
    }

    fun getLanguage3(context: Context): String {
        val config: Configuration = context.resources.configuration
        // API 26 and up read the first entry of the locale list; older versions read the single
        // deprecated locale field.
        return if (Build.VERSION.SDK_INT >= 26) {
            config.locales[0].language
        } else {
            config.locale.language
        }
    }

/**
 * True when anything other than plain spaces remains: '   ' gives false and ' a ' gives true. Tabs
 * and newlines count as content.
 */
fun isValidInput(s: String) = s.replace(" ", "").length > 0


}
