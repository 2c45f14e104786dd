/*
 * Shows the options dropdown for one document row and wires each entry to its action. The click
 * handler inflates the menu layout, applies a font to its labels and hides one of two entries
 * based on fileItem.isProtected. It mirrors an image for right-to-left languages and gives each
 * entry a listener carrying owner and fileItem. It then opens a focusable PopupWindow under the
 * clicked view and stores it on owner.popupWindow, so the adapter keeps a reference to the last
 * menu shown.
 */
package app.pdf.password

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import app.document.dao.DocumentInfo
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener4

/**
 * position is used only by the btn4 listener; owner supplies the context, the language lookup and
 * the field that receives the popup.
 */
class FileOptionsPopup(
    private val position: Int,
    private val owner: HomeAdapter,
    private val fileItem: DocumentInfo
) : View.OnClickListener {
    override fun onClick(v: View) {
        val isFavorite = fileItem.isProtected
        val languageSettings = v.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With a null root, the layout_* attributes of the menu's root are ignored, so the
            // popup's size comes from the PopupWindow constructor below.
            val popupView = languageSettings.inflate(R.layout.floatin_menu, null)
            // A new Typeface is created from the owner's assets on every click and applied to all
            // five labels.
            val tf = Typeface.createFromAsset(
                owner.context.assets,
                "fonts/Inter.ttf"
            )

            val tvdel = popupView.findViewById<TextView>(R.id.tv_del)
            val tvshare = popupView.findViewById<TextView>(R.id.tv_share)
            val tv4 = popupView.findViewById<TextView>(R.id.tv_rename)
            val tvsetpass = popupView.findViewById<TextView>(R.id.tv_setpass)
            val tvdelpass = popupView.findViewById<TextView>(R.id.tv_delpas)

            tvshare.typeface = tf
            tvdel.typeface = tf
            tv4.typeface = tf
            tvsetpass.typeface = tf
            tvdelpass.typeface = tf

            val btn1 = popupView.findViewById<RelativeLayout>(R.id.btn1)
            val btn2 = popupView.findViewById<RelativeLayout>(R.id.btn2)
            val btn3 = popupView.findViewById<RelativeLayout>(R.id.btn3)
            val btn4 = popupView.findViewById<RelativeLayout>(R.id.btn4)
            val setpassview = popupView.findViewById<View>(R.id.setpassview)
            val delpasview = popupView.findViewById<View>(R.id.delpasview)
            val btn5 = popupView.findViewById<RelativeLayout>(R.id.btn5)
            val sstartimg = popupView.findViewById<ImageView>(R.id.sstartimg)
            // Exactly one of btn4 and btn5 stays visible, along with its paired view.
            // RemovePasswordDialogTask clears isProtected after a successful unlock, so here the
            // flag marks a protected file.
            if (isFavorite) {
                btn4.visibility = View.GONE
                setpassview.visibility = View.GONE
            } else {
                btn5.visibility = View.GONE
                delpasview.visibility = View.GONE
            }
            // Matching is by prefix of the language string, so "ar" or "ar-EG" mirrors the image
            // while "en" does not; getLanguage2 may be called up to three times here.
            if (owner.getLanguage2(owner.context).startsWith("fa") || owner.getLanguage2(owner.context).startsWith("ar") || owner.getLanguage2(owner.context).startsWith("iw")) {
                sstartimg.scaleX = -1f
            }
            // The numeric arguments 1 and 2 are passed to the listeners as they stand; every
            // listener shares the same fileItem instance.
            btn1.setOnClickListener(DialogClickListener4(owner, 1, fileItem))
            btn2.setOnClickListener(ActionClickListener(fileItem, 1, owner))
            btn3.setOnClickListener(MenuClickListener(owner, 1, fileItem))
            btn4.setOnClickListener(OpenRenameDialogListener(position, owner, fileItem))
            btn5.setOnClickListener(ActionClickListener2(owner, 2, fileItem))

            // Create a PopupWindow with the custom layout
            val popupWindow = PopupWindow(
                popupView,
                430,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true // Focusable
            ).apply {
                // The width is a fixed 430 pixels, not density-scaled, and the height wraps the
                // content; assigning before showing replaces any earlier popup held in
                // owner.popupWindow.
                owner.popupWindow = this
            }

            // Show the PopupWindow anchored at the clicked view
            popupWindow.showAsDropDown(v)

    }

}
