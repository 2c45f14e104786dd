/*
 * Turns one shared click-listener class into many screen actions, chosen by an integer id that is
 * fixed when the listener is built. Each branch casts the target to the one type that id expects,
 * so pairing an id with any other target throws ClassCastException on the click. Most branches
 * start another screen, while others build a dialog, start background PDF writing, begin a
 * purchase or dismiss a dialog. Data passes between screens through shared AppState fields rather
 * than intent extras, except for the PDF path in case 5.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import app.allfiles.AllToolsFragment
import app.shared.AppState
import app.subscription.AppUtils
import app.ui.ToastHelper
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new
// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import com.yalantis.ucrop.UCropActivity
*/
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.shared.SplitDataModel
import app.shared.RatingDialog

class ActionClickListener2(val actionId: Int, val target: Any) : View.OnClickListener {
    override fun onClick(it: View) {
        // The when has no else branch, so an id outside 0 to 13 makes the click do nothing.
        when (actionId) {
            0 -> {
                val activity = target as AllDocumentActivity
                activity.startActivity(Intent(activity,  SubscriptionActivity_new::class.java))
            }
            1 -> FilePreviewActivity.handleClick(target as FilePreviewActivity, it)
            2 -> {
                val activity = target as ImagePreviewActivity
                val intent = Intent(activity, MainActivity::class.java)
                // The tab is written before startActivity, so the value is already in place when
                // MainActivity is created; finishing afterwards takes the preview off the back
                // stack.
                AppState.selectedTab = "tool"
                activity.startActivity(intent)
                activity.finish()
            }
            3 -> (target as MergeFileActivity).onBackPressed()

            4 -> {
                val activity = target as RearangePagesActivity

                val dialog = Dialog(activity).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.file_create_dialog)
                    // ColorDrawable(0) is fully transparent, so the window's default background
                    // does not show around the inflated layout.
                    window!!.setBackgroundDrawable(ColorDrawable(0))
                    setCancelable(false)

                    window?.let {
                        val layoutParams = it.attributes
                        // The dialog is sized to 90% of the screen width, for example 1080 px
                        // gives 972 px; the height stays as the layout sets it.
                        layoutParams.width = (activity.resources.displayMetrics.widthPixels * 0.90).toInt()
                        it.attributes = layoutParams
                    }
                }

                val btnCancel = dialog.findViewById<CardView>(R.id.cancel_name)
                val btnRename = dialog.findViewById<CardView>(R.id.rename)

                val editTextFileName = dialog.findViewById<EditText>(R.id.filename_edt)
                val clearText = dialog.findViewById<ImageView>(R.id.clear_name)
                val rootLay = dialog.findViewById<LinearLayout>(R.id.rename_lay_view)
                // The watcher and the clear button work as a pair on the same field, so the clear
                // icon follows the field's text.
                editTextFileName.addTextChangedListener(ClearButtonVisibilityWatcher(clearText))
                clearText.setOnClickListener(ClearTextClickListener(editTextFileName, 0))


                // Seconds since the epoch make the default name, for example 1234567 ms gives
                // "ReOrderPDF_1234".
                val defaultName = "ReOrderPDF_" + System.currentTimeMillis() / 1000
                editTextFileName.text = Editable.Factory.getInstance().newEditable(defaultName)
                // The character filter is applied after the default text is set, so it limits what
                // the user types next.
                AppState.restrictFileNameChars(editTextFileName)
                editTextFileName.requestFocus()
                // The task is posted 150 ms ahead, so it runs after dialog.show() below, once the
                // field is on screen.
                editTextFileName.postDelayed(DeferredActivityTask(activity, 0, editTextFileName), 150L)

                // Both buttons get the same root layout and dialog, and the rename handler also
                // gets the activity and the name field to read the chosen name.
                btnCancel.setOnClickListener(DialogClickListener(rootLay, dialog, 0))
                btnRename.setOnClickListener(DialogClickHandler(rootLay, activity, editTextFileName, dialog, 0))

                // Animations are attached to the decor view before show(), so they play as the
                // dialog first appears.
                dialog.window?.decorView?.let { view ->
                    AppState.animateScaleIn(view)
                    AppState.animateFadeIn(view)
                }

                dialog.show()



            }
            5 -> {
                val activity = target as SaveSplitFileActivity
                val filePath = activity.singleFilePath
                // throws if the file name was never set
                activity.singleFileName
                // The path travels under the "filepdf" extra; this screen stays open beneath the
                // viewer.
                val intent = Intent(activity, ViewPdf::class.java)
                intent.putExtra("filepdf", filePath)
                activity.startActivity(intent)
            }
            6 -> {
                val activity = target as SelectPagesActivity
                // An empty selection only shows a toast and stays on this screen.
                if (AppState.selectedPages.size < 1) {
                    ToastHelper.show(2, activity, activity.getString(R.string.please_select_at_least_1_page))
                } else {
                    activity.logEvent(activity, "Main_Tools_Splt_pdf_Pbtn")
                    activity.startActivity(Intent(activity, SplitPdfActivity::class.java))
                }
            }
            7 -> {
                val activity = target as SplitPdfActivity
                val pages = AppState.selectedItems
                // Output goes to "Documents/Image PDF/" on external storage, and the folder is
                // created on first use.
                val folderPath = Environment.getExternalStorageDirectory().path + "/Documents/Image PDF/"
                val folder = File(folderPath)
                try {
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }

                    val dialog = Dialog(activity).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setContentView(R.layout.custom_progress_bar)
                        window!!.setBackgroundDrawable(ColorDrawable(0))
                        setCancelable(false)

                        window?.let {
                            val layoutParams = it.attributes
                            layoutParams.width = (activity.resources.displayMetrics.widthPixels * 0.90).toInt()
                            it.attributes = layoutParams
                        }
                    }

                    dialog.window?.decorView?.let { view ->
                        activity.scaleAnimation(view)
                        activity.alphaInAnimation(view)
                    }

                    dialog.show()

                    // Writing runs on the IO dispatcher in the activity's lifecycle scope, so it
                    // is cancelled if the activity is destroyed; the progress dialog is passed in
                    // and is not dismissed here.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        activity.createAndSavePdf(pages, folder, dialog)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            8 -> {
                val activity = target as DigitalSignatureActivity
                // The base type is JPEG, and the MIME_TYPES extra widens the picker to PNG too;
                // request code 45 lets the activity's result handler know this reply.
                val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                intent.type = "image/jpeg"
                intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/jpeg", "image/png"))
                activity.startActivityForResult(intent, 45)
                // The chooser is closed only after the picker has been launched.
                activity.chooserDialog?.dismiss()
            }
            9 -> {
                val fragment = target as AllToolsFragment
                val intent: Intent
                // Both branches record the same event and set the same feature and tool; only a
                // non-premium user is sent to the subscription screen, with pendingSplitLaunch
                // marking that split was asked for.
                if (!AppUtils.isPremium()) {
                    fragment.trackEventIfOnline(fragment.requireContext(), "M_tols_spltpdf")
                    AppState.featureSource = "split"
                    AppState.selectedTool = "split"
                    fragment.pendingSplitLaunch = true
                    intent = Intent(fragment.requireContext(), SubscriptionActivity_new::class.java)
                } else {
                    fragment.trackEventIfOnline(fragment.requireContext(), "M_tols_spltpdf")
                    AppState.featureSource = "split"
                    AppState.selectedTool = "split"
                    intent = Intent(fragment.requireContext(), SplitActivity::class.java)
                }
                fragment.startActivity(intent)
            }
            10 -> {
                val activity = target as SubscriptionActivity
                activity.logEvent(activity, "ssm_prmimbtn_cntinu_btn")
                var isOnline = false
                // "connectivity" is the connectivity service name; if no manager, network or
                // capabilities are returned, isOnline stays false.
                val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager?
                if (connectivityManager != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    if (capabilities != null) {
                        isOnline = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }
                if (isOnline) {
                    val plan = activity.viewModel.selectedPlan
                    // With no plan selected while online, nothing happens and no message is shown.
                    if (plan != null) {
                        val productId = plan.name
                        // Only "life_time_plan" is bought as a one-time "inapp" product; every
                        // other plan name is bought as a "subs" subscription.
                        if (productId == "life_time_plan") {
                            AppUtils.startPurchase(activity, productId, "inapp")
                        } else {
                            AppUtils.startPurchase(activity, productId, "subs")
                        }
                    }
                } else {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.you_re_offline_please_check_your_internet_connection),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            11 -> (target as SubscriptionActivity_new).onBackPressed()
            // Ids 12 and 13 only close the dialog passed as the target.
            12 -> (target as AlertDialog).dismiss()
            13 -> (target as RatingDialog).dismiss()
            // Not built: library code that R8 merged into this class; its classes are not served here (see README).
            /*
            14 -> (target as u9.n_2).u()
            15 -> {
                val delegate = target as u9.v_2
                if (delegate.f != null) {
                    // The cursor position is saved before the change and restored after it. A
                    // value of -1 means no selection, so it is not restored.
                    val selectionEnd = delegate.f.selectionEnd
                    val isHidden = delegate.f != null && delegate.f.transformationMethod is PasswordTransformationMethod
                    // A masked field becomes plain text, and any other field becomes masked.
                    delegate.f.transformationMethod = if (!isHidden) PasswordTransformationMethod.getInstance() else null
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            else -> UCropActivity.C(target as UCropActivity, it)
            */
        }
    }
}
