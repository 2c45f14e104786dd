/*
 * Handles a click on a list row or popup, choosing its behavior from the integer kind passed at
 * construction. Kind 0 builds and shows a floating action menu for a favorites document and wires
 * each menu row to its own listener. Kind 1 opens a file-list document in the tool named by
 * AppState.selectedTool, first showing a password dialog when the file is protected. Any other
 * kind forwards a picked color from a ColorAdapter. The adapter and item are held as loose types
 * and cast inside each branch, so the kind must match the adapter and item types that were passed
 * in.
 */
package app.pdf.password

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.document.dao.DocumentInfo
import app.shared.AppState
import app.signature.ui.ColorAdapter
import app.ui.SoftInputRunnable
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickHandler
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener
import com.cc.imagetopdf.jpgtopdf.activities.DismissDialogClickListener
import com.cc.imagetopdf.jpgtopdf.activities.ExtractImageActivity
import com.cc.imagetopdf.jpgtopdf.activities.SelectPagesActivity
import com.cc.imagetopdf.jpgtopdf.activities.SplitActivityClickListener
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity
import java.io.File
import model.ColorItem

/**
 * Each instance is bound to one row, and position is the index written back to the adapter as its
 * selection. A mismatched kind and adapter pair is not caught at construction; it fails with a
 * ClassCastException only when the click arrives.
 */
class ItemActionClickListener2(
    val adapter: RecyclerView.Adapter<*>,
    val item: Any,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    /**
     * Shortcut for the favorites popup menu: it always uses kind 0 and only reorders the arguments
     * for the primary constructor.
     */
    constructor(adapter: FavoritesAdapter, position: Int, item: DocumentInfo) : this(adapter, item, position, 0)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Popup menu for a document in the file manager list
                val adapter = this.adapter as FavoritesAdapter
                val item = this.item as DocumentInfo
                val isFavi = item.isProtected
                // v is asserted non-null because the popup is anchored to it below. The menu
                // layout is inflated without a parent, so the layout params of its root are not
                // applied.
                val inflater = v!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.floatin_menu, null)
                val mCustomPopUp = view
                adapter.context.apply {
                    // The font is loaded from assets again on every click; it is not cached.
                    val inter_medium: Typeface = Typeface.createFromAsset(assets, "fonts/Inter.ttf")
                    val del: TextView = mCustomPopUp.findViewById(R.id.tv_del)
                    val share: TextView = mCustomPopUp.findViewById(R.id.tv_share)
                    val rename: TextView = mCustomPopUp.findViewById(R.id.tv_rename)
                    val setpass: TextView = mCustomPopUp.findViewById(R.id.tv_setpass)
                    val delpass: TextView = mCustomPopUp.findViewById(R.id.tv_delpas)
                    share.typeface = inter_medium
                    del!!.typeface = inter_medium
                    rename.typeface = inter_medium
                    setpass.typeface = inter_medium
                    delpass.typeface = inter_medium
                    val btn1 = mCustomPopUp.findViewById<RelativeLayout>(R.id.btn1)
                    val btn2 = mCustomPopUp.findViewById<RelativeLayout>(R.id.btn2)
                    val btn3 = mCustomPopUp.findViewById<RelativeLayout>(R.id.btn3)
                    val btn4 = mCustomPopUp.findViewById<RelativeLayout>(R.id.btn4)
                    val btn1v = mCustomPopUp.findViewById<View>(R.id.setpassview)
                    val btn3v = mCustomPopUp.findViewById<View>(R.id.delpasview)
                    val btn5 = mCustomPopUp.findViewById<RelativeLayout>(R.id.btn5)
                    val icn = mCustomPopUp.findViewById<ImageView>(R.id.sstartimg)
                    // btn3 and its divider are hidden in both cases. A protected document also
                    // hides btn4 and setpassview, which leaves btn5 visible. An unprotected one
                    // hides btn5, which leaves btn4 visible.
                    btn3.visibility = View.GONE
                    btn3v.visibility = View.GONE
                    if (isFavi) {
                        btn4.visibility = View.GONE
                        btn1v.visibility = View.GONE
                    } else {
                        btn5.visibility = View.GONE
                        btn3v.visibility = View.GONE
                    }
                    // For Persian, Arabic and Hebrew ("iw" is the code Java uses for Hebrew), the
                    // icon is mirrored with scaleX -1 so it points the right way in right-to-left
                    // layouts. getLanguageCode may be called up to three times here.
                    if (adapter.getLanguageCode(this@apply).startsWith("fa") || adapter.getLanguageCode(this@apply).startsWith(
                            "ar"
                        ) || adapter.getLanguageCode(this@apply).startsWith("iw")
                    ) icn.scaleX = -1f
                    btn1.setOnClickListener(
                        SplitActivityClickListener(
                            adapter,
                            2,
                            item
                        )
                    )
                    btn2.setOnClickListener(ActionClickListener2(item, adapter))
                    btn4.setOnClickListener(PasswordMenuClickListener(adapter, item, 1))
                    btn5.setOnClickListener(
                        DialogActionClickListener(
                            adapter,
                            1,
                            item
                        )
                    )
                    // The popup is a fixed 430 pixels wide, and its height of -2 is WRAP_CONTENT.
                    // The final true makes it focusable. It is stored on the adapter, so whatever
                    // holds the adapter can still reach it after this listener returns.
                    adapter.popupWindow = PopupWindow(mCustomPopUp, 430, -2, true)
                    adapter.popupWindow!!.showAsDropDown(v)
                }
            }
            1 -> {
                // Opens the selected document in the current tool
                val adapter = this.adapter as FileListAdapter
                val item = this.item as DocumentInfo
                val context = adapter.context
                // The tool is compared as a plain string. Any value other than "split" or "esign",
                // null included, falls through to the image-extraction branch.
                if (AppState.selectedTool == "split") {
                    // All three protected branches build the same password dialog. They differ
                    // only in the unlock listener, the clear and cancel handlers, and the integer
                    // passed to SoftInputRunnable.
                    if (FileListAdapter.isPasswordProtected(item.path)) {
                        // Protected document: ask for the password first
                        val documentPath = item.path
                        val dialog = Dialog(context)
                        dialog.setContentView(R.layout.delpass_dalog)
                        val window = dialog.window
                        if (window != null) {
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        val window1 = dialog.window
                        val attributes: WindowManager.LayoutParams? = window1?.attributes
                        if (attributes != null) {
                            // The dialog is sized to 85% of the screen width. For a 1080 px
                            // screen, (1080 * 0.85).toInt() = 918 px. Assigning the attributes
                            // back to the window below is what applies the change.
                            attributes.width =
                                (AppState.appContext().resources.displayMetrics.widthPixels * 0.85).toInt()
                        }
                        if (window1 != null) {
                            window1.attributes = attributes
                        }
                        val renameButton = dialog.findViewById<CardView>(R.id.rename)
                        val cancelButton = dialog.findViewById<CardView>(R.id.cancel_rename)
                        val editText = dialog.findViewById<EditText>(R.id.rename_edt)
                        val clearButton = dialog.findViewById<ImageView>(R.id.clear_name)
                        val layout = dialog.findViewById<LinearLayout>(R.id.rename_lay_view)
                        editText.requestFocus()
                        // The keyboard request is posted 150 ms after focus is requested, so it
                        // runs after dialog.show() further down has completed.
                        editText.postDelayed(SoftInputRunnable(adapter, 2, editText), 150L)
                        val typeface = Typeface.createFromAsset(context.assets, "fonts/Inter_medium.ttf")
                        clearButton.setOnClickListener(DialogClickHandler(adapter, clearButton, editText, typeface, 3))
                        // The confirm button receives the document path, the password field, the
                        // row position, the layout and the dialog. What happens after that is left
                        // to UnlockSelectPagesClickListener.
                        renameButton.setOnClickListener(
                            UnlockSelectPagesClickListener(documentPath, adapter, editText, position, layout, dialog)
                        )
                        cancelButton.setOnClickListener(DismissDialogClickListener(layout, dialog, 1))
                        val window2 = dialog.window
                        if (window2 != null) {
                            val decorView = window2.decorView
                            if (decorView != null) {
                                // Both entrance animations are started on the decor view just
                                // before show().
                                AppState.animateScaleIn(decorView)
                                AppState.animateFadeIn(decorView)
                            }
                        }
                        dialog.show()
                        // Returning here skips the selection update at the end of the branch, so
                        // the row highlight does not change while the password is pending.
                        return
                    }
                    // Unprotected files go straight to page selection, with the path passed in the
                    // "split" extra.
                    val intent = Intent(context, SelectPagesActivity::class.java)
                    intent.putExtra("split", item.path)
                    context.startActivity(intent)
                } else if (AppState.selectedTool == "esign") {
                    if (FileListAdapter.isPasswordProtected(item.path)) {
                        // Protected document: ask for the password first
                        val documentPath = item.path
                        val dialog = Dialog(context)
                        dialog.setContentView(R.layout.delpass_dalog)
                        val window = dialog.window
                        if (window != null) {
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        val window1 = dialog.window
                        val attributes: WindowManager.LayoutParams? = window1?.attributes
                        if (attributes != null) {
                            attributes.width =
                                (AppState.appContext().resources.displayMetrics.widthPixels * 0.85).toInt()
                        }
                        if (window1 != null) {
                            window1.attributes = attributes
                        }
                        val renameButton = dialog.findViewById<CardView>(R.id.rename)
                        val cancelButton = dialog.findViewById<CardView>(R.id.cancel_rename)
                        val editText = dialog.findViewById<EditText>(R.id.rename_edt)
                        val clearButton = dialog.findViewById<ImageView>(R.id.clear_name)
                        val layout = dialog.findViewById<LinearLayout>(R.id.rename_lay_view)
                        editText.requestFocus()
                        // This branch passes 1 to SoftInputRunnable, where the split branch passes
                        // 2.
                        editText.postDelayed(SoftInputRunnable(adapter, 1, editText), 150L)
                        val typeface = Typeface.createFromAsset(context.assets, "fonts/Inter_medium.ttf")
                        clearButton.setOnClickListener(ItemActionClickListener(adapter, clearButton, editText, typeface, 2))
                        // Only the confirm listener differs from the split branch:
                        // UnlockSignClickListener gets the same path, field, position, layout and
                        // dialog.
                        renameButton.setOnClickListener(
                            UnlockSignClickListener(documentPath, adapter, editText, position, layout, dialog)
                        )
                        cancelButton.setOnClickListener(DialogActionClickListener(layout, 2, dialog))
                        val window2 = dialog.window
                        if (window2 != null) {
                            val decorView = window2.decorView
                            if (decorView != null) {
                                AppState.animateScaleIn(decorView)
                                AppState.animateFadeIn(decorView)
                            }
                        }
                        dialog.show()
                        return
                    }
                    val fileData = Uri.fromFile(File(item.path)).toString()
                    val intent = Intent(context, DigitalSignatureActivity::class.java)
                    intent.putExtra("file_data", fileData)
                    intent.putExtra("file_name", item.title)
                    context.startActivity(intent)
                } else {
                    if (FileListAdapter.isPasswordProtected(item.path)) {
                        // Protected document: ask for the password first
                        val documentPath = item.path
                        val dialog = Dialog(context)
                        dialog.setContentView(R.layout.delpass_dalog)
                        val window = dialog.window
                        if (window != null) {
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        val window1 = dialog.window
                        val attributes: WindowManager.LayoutParams? = window1?.attributes
                        if (attributes != null) {
                            attributes.width =
                                (AppState.appContext().resources.displayMetrics.widthPixels * 0.85).toInt()
                        }
                        if (window1 != null) {
                            window1.attributes = attributes
                        }
                        val renameButton = dialog.findViewById<CardView>(R.id.rename)
                        val cancelButton = dialog.findViewById<CardView>(R.id.cancel_rename)
                        val editText = dialog.findViewById<EditText>(R.id.rename_edt)
                        val clearButton = dialog.findViewById<ImageView>(R.id.clear_name)
                        val layout = dialog.findViewById<LinearLayout>(R.id.rename_lay_view)
                        editText.requestFocus()
                        editText.postDelayed(SoftInputRunnable(adapter, 1, editText), 150L)
                        val typeface = Typeface.createFromAsset(context.assets, "fonts/Inter_medium.ttf")
                        clearButton.setOnClickListener(ItemActionClickListener(adapter, clearButton, editText, typeface, 2))
                        // In the fallback tool, the confirm button is wired to UnlockClickListener
                        // with the same arguments as the other branches.
                        renameButton.setOnClickListener(
                            UnlockClickListener(documentPath, adapter, editText, position, layout, dialog)
                        )
                        cancelButton.setOnClickListener(DialogClickListener(layout, dialog, 1))
                        val window2 = dialog.window
                        if (window2 != null) {
                            val decorView = window2.decorView
                            if (decorView != null) {
                                AppState.animateScaleIn(decorView)
                                AppState.animateFadeIn(decorView)
                            }
                        }
                        dialog.show()
                        return
                    }
                    // The extract screen also reads the path from an extra named "split".
                    val intent = Intent(context, ExtractImageActivity::class.java)
                    intent.putExtra("split", item.path)
                    context.startActivity(intent)
                }
                // This line is reached only when an activity was started. notifyDataSetChanged
                // rebinds every row, so both the old and the new selection redraw.
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
            else -> {
                // Color picked in the signature color list
                val adapter = this.adapter as ColorAdapter
                val colorModel = this.item as ColorItem
                // The listener receives the color's baseColor before the selection index changes.
                // notifyDataSetChanged then redraws all swatches so the new choice is highlighted.
                adapter.listener.onColorSelected(colorModel.baseColor)
                adapter.selectedColor = position
                adapter.notifyDataSetChanged()
            }
        }
    }
}
