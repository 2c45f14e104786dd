/*
 * Routes clicks from many screens through one listener: the kind given at construction picks a
 * branch, and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on click. Many branches just forward to the target, for example going back or
 * starting an activity. The larger branches open the image picker, build the dialog that names a
 * merged PDF, compose a feedback email, or start a purchase after a connectivity check. Two
 * branches also write shared AppState fields (isImporting, selectedTool) before handing off.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import app.allfiles.AllToolsFragment
import app.allfiles.SettingsFragment
import app.document.dao.DocumentInfo
import app.subscription.AppUtils
import app.products.ProductPlans as PlanType
import app.shared.AppState
import app.ui.ToastHelper
import album.AlbumType
import io.reactivex.Single
import picker.ImagePickerBuilder
import picker.ImagePickerRequest
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.esign.Signature.FreeHandActivity
import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureActivity
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Kinds 0 to 12 each select their own branch; any other value falls through to the subscription
 * branch, which needs target to be a SubscriptionActivity_new.
 */
class ViewClickDispatcher(
    private val kind: Int,
    private val target: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as AllDocumentActivity
                activity.onBackPressed()
            }

            1 -> {
                val activity = target as ExtractImageActivity
                activity.extractImages()
            }

            // Unlike the other branches, this one passes the clicked view itself along to the
            // handler.
            2 -> FilePreviewActivity.handleClick(target as FilePreviewActivity, view)

            3 -> {
                val activity = target as MainActivity
                // Set before the picker opens, so it is already true whether or not any images end
                // up chosen.
                AppState.isImporting = true
                activity.binding.importImagesShowCase.visibility = View.GONE
                activity.clearImportFlag()
                activity.logAnalyticsEvent(activity, "Main_plus")

                // Image picker with a drop-down album list, without the camera tile
                val options: ImagePickerBuilder = ImagePickerRequest(WeakReference(activity))
                options.albumType = AlbumType.DROP_DOWN
                options.cameraTileEnabled = false
                options.countFormat = "%s"

                // The Single wraps the picker request. Its success value goes to
                // MainActivity.ImageListHandler, and its error goes to the second subscribe
                // argument, which prints through MainActivity.StackTracePrinter.
                val single = Single.create(MultiCallbackAdapter(options))
                single.subscribe(ResultForwardingConsumer(MainActivity.ImageListHandler(activity), 0),
                    ResultConsumer(0, MainActivity.StackTracePrinter))
            }

            4 -> {
                val activity = target as SaveSplitFileActivity
                val filePath = activity.filePath
                activity.saveSplitFile(filePath)
            }

            5 -> {
                val activity = target as SelectedMergeFilesActivity
                // A merge needs at least two files; with 0 or 1 selected, only a toast is shown
                // and no dialog is built.
                if (AppState.selectedFiles.size > 1) {
                    val dialog = Dialog(activity).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setContentView(R.layout.file_create_dialog)

                        // Make dialog background transparent
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // Not cancelable, so back presses and taps outside leave the dialog open.
                        setCancelable(false)

                        window?.let { win ->
                            val params = win.attributes
                            val currentWidth = activity.resources.displayMetrics.widthPixels
                            // Width is 90% of the screen width, truncated: a 1080 px screen gives
                            // 972 px.
                            params?.width = (currentWidth * 0.9).toInt()
                            win.attributes = params
                        }
                    }

                    val ok = dialog.findViewById<View>(R.id.cancel_name) as CardView
                    val btnRename = dialog.findViewById<View>(R.id.rename) as CardView
                    val etName = dialog.findViewById<View>(R.id.filename_edt) as EditText
                    val clear = dialog.findViewById<View>(R.id.clear_name) as ImageView
                    val layCommit = dialog.findViewById<View>(R.id.rename_lay_view) as LinearLayout

                    etName.addTextChangedListener(ClearIconVisibilityWatcher(clear))

                    clear.setOnClickListener(ActionClickListener3(4, etName))

                    // Default name from whole seconds since the epoch: 1700000000123 ms gives
                    // MergePDF_1700000000.
                    val timestamp = (System.currentTimeMillis() / 1000).toString()
                    val defaultName = "MergePDF_$timestamp"

                    val factory = Editable.Factory.getInstance()
                    val editable = factory.newEditable(defaultName)
                    etName.text = editable

                    // Applied after the default name is already in the field.
                    AppState.restrictFileNameChars(etName)

                    etName.requestFocus()
                    // The 150 ms delay means the keyboard request runs after dialog.show() below
                    // has been called.
                    etName.postDelayed(ShowKeyboardTask(activity, etName), 150)

                    ok.setOnClickListener(DismissDialogClickListener(layCommit, dialog, 0))

                    btnRename.setOnClickListener(MergePdfClickListener(activity, etName, dialog))

                    // Animations are started on the decor view before show(), so they play as the
                    // dialog first appears.
                    dialog.window?.let { win ->
                        win.decorView?.let { root ->
                            AppState.animateScaleIn(root)
                            AppState.animateFadeIn(root)
                        }
                    }

                    dialog.show()
                } else {
                    ToastHelper.show(
                        5,
                        activity,
                        activity.getString(R.string.please_select_at_least_2_pdf_files)
                    )
                }
            }

            6 -> {
                val activity = target as SplitActivity
                activity.onBackPressed()
            }

            7 -> {
                val activity = target as SwapImageActivity
                activity.logAnalyticsEvent(activity, "Top-BackIc-Clicked")
                activity.onBackPressedDispatcher.onBackPressed()
            }

            8 -> {
                val docInfo = target as DocumentInfo
                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
                // context rather than from an activity.
                val intent = Intent(AppState.appContext(), ViewPdf::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("filepdf", docInfo.path)
                }
                AppState.appContext().startActivity(intent)
            }

            9 -> {
                val activity = target as SignatureActivity
                // If freeHandLauncher is null, the click does nothing.
                activity.freeHandLauncher?.launch(
                    Intent(
                        activity.applicationContext,
                        FreeHandActivity::class.java
                    )
                )
            }

            10 -> {
                val activity = target as DigitalSignatureActivity
                activity.onBackPressed()
            }

            11 -> {
                val fragment = target as AllToolsFragment
                fragment.trackEventIfOnline(fragment.requireContext(), "M_tols_unlckpdf")
                // The tool choice is stored before AllDocumentActivity starts, so it is already
                // set when that screen is created.
                AppState.selectedTool = "unlock"
                fragment.startActivity(Intent(fragment.requireContext(), AllDocumentActivity::class.java))
            }

            12 -> {
                val fragment = target as SettingsFragment
                fragment.logConnectionEvent(fragment.requireContext(), "M_stng_feedback")
                val telephonyManager =
                    fragment.requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Country comes from the SIM first and from the network second. If both are empty,
                // countryName stays null and buildString appends the literal text "null".
                var countryCode: String? = telephonyManager.simCountryIso
                if (TextUtils.isEmpty(countryCode)) {
                    countryCode = telephonyManager.networkCountryIso
                }
                val countryName =
                    if (!TextUtils.isEmpty(countryCode)) Locale("", countryCode!!).displayCountry else null
                val deviceName = Build.MODEL
                val sdkVersion = Build.VERSION.SDK_INT
                val deviceInfo = Build.DEVICE

                // Three leading newlines leave space for the user's question; each label string is
                // followed straight by its value with no separator added here.
                val body = buildString {
                    append("\n\n\n")
                    append(fragment.getString(R.string.please_write_your_question_above))
                    append("\n")
                    append(fragment.getString(R.string.application_version))
                    append("1.28")
                    append("\n")
                    append(fragment.getString(R.string.brand))
                    append(deviceInfo)
                    append("(")
                    append(deviceName)
                    append(")")
                    append("\n")
                    append(fragment.getString(R.string.android_api))
                    append(sdkVersion)
                    append("\n")
                    append(fragment.getString(R.string.Country))
                    append(countryName)
                }

                val subjectLine = fragment.getString(R.string.Image_to_pdf_android) + " 1.28"
                // Subject and body are URI-encoded so spaces, newlines and '&' survive inside the
                // mailto query.
                val url = "mailto:feedback@support.example?cc=&subject=" +
                        Uri.encode(subjectLine) +
                        "&body=" +
                        Uri.encode(body)

                // ACTION_SENDTO with a mailto URI resolves only to email apps. When none is
                // installed, startActivity throws ActivityNotFoundException, which is caught below
                // and shown as a toast.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse(url) }
                try {
                    fragment.startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    ToastHelper.show(
                        5,
                        fragment.requireContext(),
                        fragment.getString(R.string.there_is_no_email_clients_instaled)
                    )
                }
            }

            else -> {
                val activity = target as SubscriptionActivity_new
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetwork is null when the device has no default network, and that case is
                // treated as offline.
                val network = connectivityManager.activeNetwork
                val capabilities =
                    if (network == null) null else connectivityManager.getNetworkCapabilities(network)
                // A purchase starts only when the network reports Wi-Fi, cellular or Ethernet
                // transport; any other transport also gets the offline toast.
                if (network != null && capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    val selectedProduct = activity.subscriptionViewModel.selectedProduct
                    // A selectedProduct of 0 starts nothing and shows no message.
                    if (selectedProduct != 0) {
                        val productId = PlanType.productIdOf(selectedProduct)
                        // The lifetime plan is bought as a one-time "inapp" item, and every other
                        // product id as a "subs" subscription.
                        if (productId == "life_time_plan") {
                            AppUtils
                                .startPurchase(activity, productId, "inapp")
                        } else {
                            AppUtils
                                .startPurchase(activity, productId, "subs")
                        }
                    }
                } else {
                    Toast.makeText(
                        activity,
                        R.string.you_re_offline_please_check_your_internet_connection,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


}
