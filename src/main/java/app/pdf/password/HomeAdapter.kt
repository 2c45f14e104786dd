/*
 * Binds DocumentInfo items from a list diffed by ItemDiffCallback into grid cells. Each cell shows
 * the title, a day-month-year date, a size in binary units, and icons for favourite and protected
 * state. Each bind attaches three click listeners that receive the document, plus the position,
 * holder or this adapter where needed, so opening, the options popup and the favourite toggle are
 * carried out by those listener classes. The rest of the class supplies helpers: a password check
 * that opens the PDF on the IO dispatcher, a language lookup, a space-only blank test, a fixed
 * temporary file path in Downloads, and a file rename that reports failures by toast.
 */
package app.pdf.password

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.document.dao.DocumentInfo
import app.document.dao.DocumentInfoViewModel
import app.shared.AppState
import app.shared.ItemDiffCallback
import callbacks.StringBoolCallback
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.activities.ViewClickDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lowagie.text.exceptions.BadPasswordException
import com.lowagie.text.pdf.PdfReader
import java.io.File
import java.text.SimpleDateFormat

/**
 * Grid adapter for documents.
 */
class HomeAdapter(
    @JvmField
    val context: Context,
    @JvmField
    val AddStarlistener: StringBoolCallback,
    @JvmField
    val scope: CoroutineScope,
    @JvmField
    val fileOperations: DocumentInfoViewModel,
) : ListAdapter<DocumentInfo, RecyclerView.ViewHolder>(
    ItemDiffCallback()
) {

    @JvmField
    var popupWindow: PopupWindow? = null


    /**
     * Looks up each child view once when the holder is created, so binding only sets values and
     * listeners.
     */
    class ItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val nameText: TextView

        val sizeText: TextView

        val dateText: TextView
        @JvmField
        val favIcon: ImageView

        val fileImage: ImageView
        val checkIcon: ImageView

        val pdfLayout: RelativeLayout

        init {
            nameText = itemView.findViewById(R.id.name_tv)

            sizeText = itemView.findViewById(R.id.file_size_tv)
            dateText = itemView.findViewById(R.id.modified_date_tv)

            checkIcon = itemView.findViewById(R.id.icman)
            fileImage = itemView.findViewById(R.id.file_img)

            pdfLayout = itemView.findViewById(R.id.file_pdf)

            favIcon = itemView.findViewById(R.id.fav)

        }
    }

    @JvmField
    var isSelectionMode: Boolean = false


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every item uses the same grid_item layout, so viewType is ignored.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.grid_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("DevTag345", "onBindViewHolder: " + position)
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        val itemHolder = holder as ItemViewHolder
        val documents = currentList
        val document = documents[position]
        val title = document.title
        val sizeNumber: String
        val sizeUnit: String

        // The icon tint follows isFavorite, while the file image below follows isProtected.
        val tint =
            if (document.isFavorite) {
                val appContext = AppState.appContext()
                ContextCompat.getColor(appContext, R.color.favcolor)

            } else {
                val appContext = AppState.appContext()
                ContextCompat.getColor(
                    appContext,
                    R.color.UnselectNav
                )
            }

        itemHolder.favIcon.setColorFilter(
            tint
        )


        itemHolder.nameText.text = title
        val dateAdded = document.timestamp

        // A new formatter is made on each bind; it uses the default locale and time zone.
        val ff = SimpleDateFormat("dd-MM-yyyy")

        val format = ff.format(dateAdded)


        itemHolder.dateText.text = format



        val size = document
            .size

        val file_size = size
        // Each step divides by a power of 1024 and prints the value with one decimal.
        // Non-negative values under 1048576 are shown in KB: 500 gives "0.5 KB", 512000 gives
        // "500.0 KB", and 2097152 gives "2.0 MB".
        when {
            // Negative sizes skip the binary units and go through formatSize with a " byte" unit,
            // so -5 becomes "-5.0 byte".
            file_size < 0 -> {
                sizeNumber = formatSize(file_size.toDouble())
                sizeUnit = " byte"
            }

            file_size < 1048576L -> {
                // String.format uses the default locale, so the decimal separator can be a comma.
                sizeNumber = String.format("%.1f", file_size / 1024.0)
                sizeUnit = " KB"
            }

            file_size < 1073741824L -> {
                sizeNumber = String.format("%.1f", file_size / 1.048576E6)
                sizeUnit = " MB"
            }

            file_size < 1099511627776L -> {
                sizeNumber = String.format("%.1f", file_size / 1.073741824E9)
                sizeUnit = " GB"
            }

            file_size < 1125899906842624L -> {
                sizeNumber = String.format("%.1f", file_size / 1.099511627776E12)
                sizeUnit = " TB"
            }

            file_size < 1152921504606846976L -> {
                sizeNumber = String.format("%.1f", file_size / 1.125899906842624E15)
                sizeUnit = " PB"
            }

            else -> {
                // Long.MAX_VALUE is about 8 EB, so this branch covers the rest of the range.
                sizeNumber = String.format("%.1f", file_size / 1.152921504606847E18)
                sizeUnit = " EB"
            }
        }
        itemHolder.sizeText.text = sizeNumber + sizeUnit




        // Taps on the file area are handled by ViewClickDispatcher, which receives a fixed 8
        // together with the document.
        val openListener = ViewClickDispatcher(
            8,
            document
        )

        itemHolder.pdfLayout.setOnClickListener(openListener)

        if (document.isProtected) {
            itemHolder.fileImage.setImageResource(R.drawable.locked_selected)

        } else {
            itemHolder.fileImage.setImageResource(R.drawable.ic_file)

        }


        // The position is captured at bind time and passed, with this adapter, to the listener on
        // the check icon.
        val clickListener = FileOptionsPopup(
            position,
            this,
            document
        )
        itemHolder.checkIcon.setOnClickListener(clickListener)


        // The favourite listener receives the holder as well as the adapter and the document.
        itemHolder.favIcon.setOnClickListener(
            FavoriteToggleClickListener(
                document,
                itemHolder,
                this
            )
        )

    }

    /**
     * Opening a PdfReader with the UTF-8 bytes of the password is the test: success closes the
     * reader and returns true, and BadPasswordException gives false. Any other exception
     * propagates to the caller, because withContext rethrows it inside this try.
     */
    suspend fun checkPassword(doc_path: String, password: String): Boolean =
        try {
            withContext(Dispatchers.IO) {
                PdfReader(doc_path,
                    password.toByteArray(
                        Charsets.UTF_8
                    )
                ).close()
                true
            }
        } catch (e: BadPasswordException) {
            false
        }

    /**
     * Uses decimal steps of 1000 with a one-letter suffix; onBindViewHolder only calls it for
     * negative sizes, which all take the first branch.
     */
    private fun formatSize(size: Double): String {
        return when {
            size < 1000 -> String.format("%.1f", size)

            size < 1000000  ->  String.format("%.1fK", size / 1_000.0)
            size < 1000000000 -> String.format("%.1fM", size / 1_000_000.0)
            else -> String.format("%.1fG", size / 1_000_000_000.0)
        }
    }

    fun getLanguage2(context: Context): String {
        // From API 26 the first entry of the locale list is used; older versions read the single
        // deprecated locale field.
        val locale = if (Build.VERSION.SDK_INT >= 26) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }

        return locale.getLanguage()
    }

    fun isNotBlank(other: String): Boolean {
        // Only space characters are removed, so "   " and "" give false, while a string of tabs or
        // newlines counts as not blank.
        return other.replace(" ", "").length > 0
    }


    /**
     * Every call returns the same path, so all callers share and overwrite one temporary file; the
     * folder is created when missing, and the result of mkdirs is not checked.
     */
    fun getTempPath(): String {
        val folder = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), "Image PDF TEMP"
        )
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val tempFile = File(
            folder,
            "temp_pass_protected.pdf"
        )
        return tempFile.absolutePath
    }

    fun renameFile(old_path: String?, new_name: String?, dir: File): Boolean {
        val oldFile = File(old_path)
        val newFile = File(dir, new_name)

        // A missing source and an existing target both show a toast and return false; otherwise
        // the result of renameTo is returned with no toast, even when it is false.
        val mg = if (!oldFile.exists()) {
            context.getString(R.string.file_not_found)
        }
        else if (!newFile.exists()) {
            return oldFile.renameTo(newFile)
        }
        else{
            context.getString(R.string.file_with_same_name_already_exist)
        }
        Toast.makeText(context, mg, Toast.LENGTH_SHORT).show()
        return false
    }
}
