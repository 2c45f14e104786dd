/*
 * Handles a click on a document list item in one of two modes fixed by the constructor used: mode
 * 0 builds an options popup for an AllDocumentAdapter row, and mode 1 acts on a DocumentAdapter
 * row according to the tool name held in AppState.selectedTool. In mode 0 each popup row gets its
 * own listener carrying the adapter and the document, and the popup is stored on the adapter
 * before it is shown under the clicked view. In mode 1 the "lock" tool opens a password dialog,
 * and "unlock" goes through the adapter's showRenameDialog, as does printing a protected document.
 * Printing an unprotected document sends the file to the system print service. Most mode 1 paths
 * end by marking the clicked position as selected and redrawing the whole list.
 */
package app.pdf.password

import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import app.document.dao.DocumentInfo
import app.shared.AppState
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener2
import com.cc.imagetopdf.jpgtopdf.activities.SplitActivityClickListener
import com.cc.imagetopdf.jpgtopdf.activities.VisibilityToggleListener

/**
 * Mode 0 opens the file options popup of an [AllDocumentAdapter] item,
 * mode 1 runs the selected tool for a [ToolDocumentAdapter] item.
 */
class FileMenuClickListener private constructor(
    val mode: Int,
    val owner: ListAdapter<*, *>,
    val document: DocumentInfo,
    val position: Int
) : View.OnClickListener {

    /**
     * Mode 0 constructor; its position and document parameters come in the opposite order to the
     * mode 1 constructor.
     */
    constructor(owner: AllDocumentAdapter, position: Int, document: DocumentInfo) :
        this(0, owner, document, position)

    /**
     * Mode 1 constructor, taking the document before the position.
     */
    constructor(owner: DocumentAdapter, document: DocumentInfo, position: Int) :
        this(1, owner, document, position)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The cast holds because only the mode 0 constructor sets mode 0, and it only
                // accepts an AllDocumentAdapter.
                val adapter = owner as AllDocumentAdapter
                val isFavorite = document.isProtected
                val inflater =
                    view.context.getSystemService("layout_inflater") as LayoutInflater
                val popupView =
                    inflater.inflate(R.layout.floatin_menu_all_file, null)
                val assets = adapter.context.assets
                // The font is loaded from assets on every click and applied to the four row
                // labels.
                val typeface = Typeface.createFromAsset(assets, "fonts/Inter.ttf")
                val delText = popupView.findViewById<TextView>(R.id.tv_del)
                val rename = popupView.findViewById<TextView>(R.id.tv_rename)
                val set_pass = popupView.findViewById<TextView>(R.id.tv_setpass)
                val del_pass = popupView.findViewById<TextView>(R.id.tv_delpas)
                delText.typeface = typeface
                rename.typeface = typeface
                set_pass.typeface = typeface
                del_pass.typeface = typeface
                val instr = popupView.findViewById<RelativeLayout>(R.id.btn1)
                val merge: RelativeLayout = popupView.findViewById(R.id.btn3)
                val setPass: RelativeLayout = popupView.findViewById(R.id.btn4)
                val setPass_view: View = popupView.findViewById(R.id.setpassview)
                val delPass_view: View = popupView.findViewById(R.id.delpasview)
                val delPass: RelativeLayout = popupView.findViewById(R.id.btn5)
                // Only the protection flag decides which password row appears: a protected
                // document shows only the remove-password row and its divider, and an unprotected
                // one shows only the set-password row.
                if (isFavorite) {
                    setPass.visibility = View.GONE
                    setPass_view.visibility = View.GONE
                } else {
                    delPass.visibility = View.GONE
                    delPass_view.visibility = View.GONE
                }
                // Each row's listener receives the same adapter and document, so whichever row is
                // tapped acts on this item.
                instr.setOnClickListener(
                    SplitActivityClickListener(
                        adapter,
                        1,
                        document
                    )
                )
                merge.setOnClickListener(
                    ActionClickListener2(
                        adapter,
                        0,
                        document
                    )
                )
                setPass.setOnClickListener(
                    PasswordMenuClickListener(
                        adapter,
                        document,
                        0
                    )
                )
                delPass.setOnClickListener(
                    DialogActionClickListener(
                        adapter,
                        0,
                        document
                    )
                )
                // Width is a fixed 430 pixels, height -2 is ViewGroup.LayoutParams.WRAP_CONTENT,
                // and true makes the popup focusable.
                val popup: PopupWindow =
                    PopupWindow(popupView, 430, -2, true)
                // The popup is kept on the adapter before it is shown, so code holding the adapter
                // can reach it later.
                adapter.popupWindow = popup
                popup.showAsDropDown(view)
            }
            else -> {
                // The cast holds because only the mode 1 constructor sets mode 1, and it only
                // accepts a DocumentAdapter.
                val toolAdapter = owner as DocumentAdapter
                val context = toolAdapter.context
                if (AppState.selectedTool == "lock") {
                    val dialog = Dialog(context)
                    dialog.setContentView(R.layout.setpass_dalog)
                    val window = dialog.window
                    if (window != null) {
                        // ColorDrawable(0) is fully transparent, so the window adds no background
                        // of its own behind the dialog layout.
                        window.setBackgroundDrawable(ColorDrawable(0))
                    }
                    val dialogWindow = dialog.window
                    val attributes = dialogWindow?.attributes
                    if (attributes != null) {
                        // The dialog is 85% of the screen width in pixels, truncated: a
                        // 1080-pixel-wide screen gives 918.
                        attributes.width =
                            (AppState.appContext().resources.displayMetrics.widthPixels * 0.85).toInt()
                    }
                    if (dialogWindow != null) {
                        // Assigning the attributes back to the window is what applies the new
                        // width.
                        dialogWindow.attributes = attributes
                    }
                    val confirmButton = dialog.findViewById<CardView>(R.id.rename)
                    val cancelButton = dialog.findViewById<CardView>(R.id.cancel_rename)
                    val passwordEdit = dialog.findViewById<EditText>(R.id.rename_edt)
                    val clearButton = dialog.findViewById<ImageView>(R.id.clear_name)
                    val layout = dialog.findViewById<LinearLayout>(R.id.rename_lay_view)
                    // Requesting focus and SHOW_FORCED bring up the keyboard for the password
                    // field at once; the same InputMethodManager is then handed to the confirm and
                    // cancel listeners.
                    passwordEdit.requestFocus()
                    passwordEdit.isCursorVisible = true
                    val inputManager =
                        dialog.context.getSystemService("input_method") as InputMethodManager?
                    inputManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                    val mediumTypeface =
                        Typeface.createFromAsset(context.assets, "fonts/Inter_medium.ttf")
                    clearButton.setOnClickListener(
                        VisibilityToggleListener(toolAdapter, clearButton, passwordEdit, mediumTypeface, 1)
                    )
                    // The confirm listener gets the document, the field, the adapter, the keyboard
                    // manager, the layout and the dialog; this method never reads the entered text
                    // itself.
                    confirmButton.setOnClickListener(
                        PasswordClickListener(document, passwordEdit, toolAdapter, inputManager, layout, dialog)
                    )
                    cancelButton.setOnClickListener(
                        DialogClickListener2(inputManager, passwordEdit, layout, dialog)
                    )
                    val shownWindow = dialog.window
                    if (shownWindow != null) {
                        val decorView = shownWindow.decorView
                        if (decorView != null) {
                            // Both animations are started on the decor view before show() is
                            // called.
                            AppState.animateScaleIn(decorView)
                            AppState.animateFadeIn(decorView)
                        }
                    }
                    dialog.show()
                } else if (AppState.selectedTool == "unlock") {
                    toolAdapter.showRenameDialog(document, position)
                } else {
                    if (AppState.selectedTool == "print") {
                        // The flag is set before the protection check, so it is on both for the
                        // password prompt and for direct printing.
                        AppState.isPrinting = true
                        if (document.isProtected) {
                            // A locked document is not printed here. After the password prompt
                            // selectedPosition changes and the list is refreshed.
                            toolAdapter.showRenameDialog(document, position)
                        } else {
                            // The string is Context.PRINT_SERVICE; the print adapter is built from
                            // the document's file path.
                            val manager = context.getSystemService("print") as PrintManager
                            try {
                                manager.print(
                                    "Document",
                                    PdfPrintAdapter(document.path),
                                    PrintAttributes.Builder().build()
                                )
                            } catch (e: Exception) {
                                // A failure to start the print job is only logged, and the
                                // selection is still updated afterwards.
                                e.printStackTrace()
                            }
                            toolAdapter.selectedPosition = position
                            toolAdapter.notifyDataSetChanged()
                        }
                        // Both print paths mark the clicked item as selected and return here,
                        // skipping the shared update at the end.
                        toolAdapter.selectedPosition = position
                        toolAdapter.notifyDataSetChanged()
                        return
                    }
                    // Any tool other than lock, unlock, print and rearange leaves the selection
                    // unchanged.
                    if (AppState.selectedTool != "rearange") {
                        return
                    }
                    val isLocked = document.isProtected
                    // The listener is told of every rearange pick, locked or not, before the lock
                    // check.
                    toolAdapter.documentListener.onDocumentSelected(document, position)
                    // locked documents keep the current selection
                    if (isLocked) {
                        return
                    }
                }
                // Reached after the lock and unlock branches and after an unlocked rearange pick.
                toolAdapter.selectedPosition = position
                toolAdapter.notifyDataSetChanged()
            }
        }
    }
}
