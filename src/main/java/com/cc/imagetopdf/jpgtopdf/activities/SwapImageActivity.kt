/*
 * Shows the images picked for conversion in a three-column grid, lets one be cropped with UCrop,
 * and then sends the user to the next screen chosen by flags in the shared AppState. The working
 * list is the companion's selectedImages, copied from and written back to AppState.selectedPaths.
 * onCreate fills that shared list from the "mimages" extra unless the screen was opened with from
 * = "crop". A crop result replaces the entry at selectedPosition, which grid taps set through
 * onItemClick. Each of the four top-level classes calls the activity method of the same name,
 * which shows loadingDialog, writes progress into progressText and runs a PDF creator on
 * Dispatchers.IO.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.toDrawable
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.airbnb.lottie.LottieAnimationView
import com.cc.imagetopdf.jpgtopdf.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import ads.AdUtils as NativeAdHelper
import app.binding.ListLayoutBinding
import app.shared.AppState
import app.shared.MovieAdapter
import app.subscription.AppUtils
import app.ui.ToastHelper
import com.lowagie.text.PageSize
import com.lowagie.text.Rectangle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Implements MovieAdapter.OnItemClickListener so that a tap on a grid cell records the position
 * that crop handling later reads or replaces.
 */
class SwapImageActivity : AppCompatActivity(), MovieAdapter.OnItemClickListener {
    /**
     * Set by DataBindingUtil.setContentView in onCreate; reading it before that throws, because it
     * is lateinit.
     */
    private lateinit var binding: ListLayoutBinding
    // The convert dialog's compression spinner and page-size spinner, and the views of their
    // selected rows (compression: titleText, headerText, headerLayout; page size: pageSettingText,
    // pageSettingSmallText, pageSettingSelection). Set from the dialog's listeners and adapters.
    @JvmField var compressedSpinner: Spinner? = null
    @JvmField var settingSpinner: Spinner? = null

    @JvmField
    var headerLayout: LinearLayout? = null
    @JvmField var pageSettingSelection: LinearLayout? = null

    @JvmField
    var headerText: TextView? = null
    @JvmField var pageSettingText: TextView? = null
    @JvmField var pageSettingSmallText: TextView? = null

    @JvmField
    var titleText: TextView? = null

    /**
     * Built in onCreate from mprogress_custom with the loading_ad text; back presses and outside
     * touches do not close it.
     */
    private var adLoadingDialog: AlertDialog? = null
    private lateinit var progressText1: TextView
    /**
     * Shown by each convert path before its IO work starts; progressText is the text view inside
     * this dialog, and the progress lambdas write to it.
     */
    @JvmField var loadingDialog: AlertDialog? = null
    lateinit var progressText: TextView

    /**
     * Index into selectedImages. onItemClick writes it, onActivityResult replaces the entry it
     * points to, and startActivityForResult crops that entry when the index is in range.
     */
    var selectedPosition: Int = 0
    /**
     * A plain Dialog that cannot be cancelled; onStop dismisses it, and so do the finally blocks
     * of ThirdConvertCoroutine and FourthConvertCoroutine.
     */
    lateinit var dialog: Dialog
    // The page size chosen in the convert dialog.
    @JvmField var ioDispatcher: Rectangle = PageSize.A4


    private lateinit var backCallback: OnBackPressedCallback
    // Auto-fit pages (page-size choice), password shown in clear, JPEG quality (compression choice).
    @JvmField var isFirstLaunch = true
    @JvmField var showAds = true
    /**
     * Read as context.batchSize by all four convert methods and passed unchanged to the PDF
     * creators; the default is 20.
     */
    @JvmField var batchSize = 20

    companion object {
        /**
         * Held in the companion, so it outlives any one instance; onCreate clears it and refills
         * it from AppState.selectedPaths, and the adapter's differ is given this same list object.
         */
        @JvmField
        var selectedImages: MutableList<String> =
            mutableListOf()

    }

    /**
     * Records the tapped position only; nothing else happens on a tap.
     */
    override fun onItemClick(position: Int) {
        selectedPosition = position

    }

    /**
     * Only UCrop results are handled. On success the output URI replaces the entry at
     * selectedPosition, for example [a, b, c] with position 1 and output x gives [a, x, c]. On
     * RESULT_ERROR the error message is logged, and any other result code leaves the list
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UCrop.REQUEST_CROP) {
            when (resultCode) {
                RESULT_OK -> {
                    val resultUri = data?.let { UCrop.getOutput(it) }

                    resultUri?.toString()?.let {
                        // Needs selectedPosition < selectedImages.size. Removing and then adding
                        // at the same index keeps every other entry where it was.
                        selectedImages.removeAt(selectedPosition)
                        selectedImages.add(selectedPosition, it)

                        // The shared list is rebuilt in the new order, so later screens see the
                        // cropped path instead of the old one.
                        AppState.selectedPaths?.clear()
                        for (i in selectedImages.indices) {
                            AppState.selectedPaths?.add(selectedImages[i])
                        }
                        // The list the differ holds was changed in place, so the adapter is told
                        // directly to redraw every cell.
                        adapter.notifyDataSetChanged()
                    }

                }

                UCrop.RESULT_ERROR -> {
                    val cropError = UCrop.getError(data!!)
                    Log.d("mine", "onActivityResult: ${cropError?.message}")
                }
            }
        }


    }

    /**
     * onRequestPermissionsResult reacts only to results that carry this request code.
     */
    private val permissionRequestCode: Int = 1
    /**
     * loadScaledJpeg compares this limit with width and with height separately, not with their
     * product.
     */
    @JvmField val maxPixelSize: Int = 1_000_000


    /**
     * Built on first use; onCreate reads .value once and attaches the ItemTouchHelper with
     * ImageSwapCallback to movieList.
     */
    private val adapterLazy = lazy {
        ItemTouchHelper(
            ImageSwapCallback(
                this,
            )
        )
    }
    lateinit var adapter: MovieAdapter

    // Highlighted rows of the page-size and compression spinners (-1: none).
    @JvmField
    var lastIndex: Int = -1
    @JvmField var pendingIndex: Int = -1


    /**
     * The font scale is clamped before setContentView so the layout is inflated with the clamped
     * value. After that come the ad and toolbar setup, the dialogs, loading of the image list,
     * back handling, the grid and the click listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val config = resources.configuration
        // A user font scale of 1.3, for example, is reset to 1.0, and scaledDensity is set equal
        // to density, so sp units size the same as dp on this screen.
        if (config.fontScale > 1.0) {
            config.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = config.fontScale * metrics.density
            baseContext.resources.updateConfiguration(config, metrics)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_swap_image)


        NativeAdHelper.loadNativeAd(
            this,
            binding.hintText,
            binding.adTemplate,
            binding.adTemplate,
            "ca-app-pub-0000000000000000/0000000000"
        )
        binding.topCard.elevation = 0f



        // These language codes use right-to-left scripts, so a mirrored back arrow is shown for
        // them.
        if (AppState.languageCode == "fa" || AppState.languageCode == "ar" || AppState.languageCode == "ur" || AppState.languageCode == "iw") {
            binding.backIcon.setImageResource(R.drawable.backar)
        }

        updateAdVisibility()

        // Two dialogs are built from the same mprogress_custom layout. The first becomes
        // adLoadingDialog; the second becomes loadingDialog, and its progresstv becomes
        // progressText.
        val builder2 = AlertDialog.Builder(this)
        val inflater2 = this.layoutInflater
        val dialogView2: View = inflater2.inflate(R.layout.mprogress_custom, null)
        var lottieAnimationView = dialogView2.findViewById<LottieAnimationView>(R.id.progress_bar)
        progressText1 = dialogView2.findViewById<TextView>(R.id.progresstv)
        val cvdialog = dialogView2.findViewById<CardView>(R.id.cvdialogview)


        progressText1.text = this.resources.getString(R.string.loading_ad)
        builder2.setView(dialogView2)
        builder2.setCancelable(true)
        adLoadingDialog = builder2.create()
        adLoadingDialog!!.setCancelable(false)
        adLoadingDialog?.setCanceledOnTouchOutside(false)
        adLoadingDialog!!.window?.setBackgroundDrawable(
            Color.TRANSPARENT.toDrawable()
        )


        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.mprogress_custom, null)

        lottieAnimationView = dialogView.findViewById<LottieAnimationView>(R.id.progress_bar)
        progressText = dialogView.findViewById<TextView>(R.id.progresstv)


        builder.setView(dialogView)
        builder.setCancelable(true)
        loadingDialog = builder.create()


        loadingDialog!!.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog!!.window?.setBackgroundDrawable(
            Color.TRANSPARENT.toDrawable()
        )


        dialog = Dialog(this).apply { setCancelable(false) }


        // When from is "crop", AppState.selectedPaths is left as it is. When restoreImages is set,
        // the extra's paths are appended and the flag is cleared, so [a, b] plus [c] gives [a, b,
        // c]. Otherwise the shared list is replaced by the extra, which must be present.
        val from = intent.getStringExtra("from")
        if (from != "crop") {
            if (AppState.selectedPaths != null && AppState.restoreImages) {
                val imgs = intent.getStringArrayListExtra("mimages")
                if (imgs != null) {
                    AppState.selectedPaths.addAll(imgs)
                }
                AppState.restoreImages = false
            } else {
                AppState.selectedPaths = intent.getStringArrayListExtra("mimages")!!
            }
        }

        // Logs an analytics event and clears the shared path list. When backTarget is 1 it also
        // opens MainActivity and resets backTarget to 0. In every case the screen then finishes.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                logAnalyticsEvent(
                    this@SwapImageActivity,
                    "onBackPressed"
                )
                if (AppState.backTarget == 1) {

                    AppState.selectedPaths.clear()
                    val intent =
                        Intent(this@SwapImageActivity, MainActivity::class.java)
                    startActivity(intent)
                    AppState.backTarget = 0
                } else {
                    AppState.selectedPaths.clear()
                }

                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, backCallback)

        // When the shared list is null, the grid is not set up and adapter stays unassigned.
        if (AppState.selectedPaths != null) {


            selectedImages.clear()
            selectedImages.addAll(AppState.selectedPaths)

            val touchHelper = adapterLazy.value
            touchHelper.attachToRecyclerView(binding.movieList)
            adapter = MovieAdapter(this, this, this)

            // The differ receives selectedImages itself, which is why in-place edits elsewhere
            // call notifyDataSetChanged.
            adapter.differ.submitList(selectedImages)
            val layoutManager = GridLayoutManager(this, 3)
            binding.movieList.layoutManager = layoutManager
            binding.movieList.adapter = adapter
        }


        // The icon is disabled while the tap is handled, so repeated taps are ignored. Without ads
        // the tap goes through the dispatcher, which runs backCallback because that callback is
        // enabled. With ads the callback is called directly. Both paths finish the activity.
        binding.backIcon.setOnClickListener {
            binding.backIcon.isEnabled = false

            if (!AppUtils.shouldShowAds(this)) {
                onBackPressedDispatcher.onBackPressed()
                return@setOnClickListener
            }

            backCallback.handleOnBackPressed()

            binding.backIcon.isEnabled = true
        }

        // The add-images card opens the picker to append more images.
        binding.topCard.setOnClickListener(ScreenClickListener(6, this))

        // At least one image is required; with an empty list only a toast appears. Both branches
        // call moveToNextActivity, and the ad branch disables the card during the call.
        binding.bottomCard.setOnClickListener {
            if (selectedImages.size > 0) {

                if (!AppUtils.shouldShowAds(this)) {
                    moveToNextActivity()
                    return@setOnClickListener
                }

                binding.bottomCard.isEnabled = false
                moveToNextActivity()
                binding.bottomCard.isEnabled = true

            } else {
                Toast.makeText(this, getString(R.string.you_need_to_add_image), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * The drawApp flag wins first, but only while nextOptionApp < 2; next comes
     * changeOrientationSelectedImages; after that, nextOptionApp selects the target. For example,
     * drawApp true with nextOptionApp 3 falls through to FiltersActivity. Cases 2 to 6 finish this
     * screen after starting their target, and an unknown value just finishes it.
     */
    private fun moveToNextActivity() {
        if (AppState.drawApp && AppState.nextOptionApp < 2) {
            val intent = Intent(this@SwapImageActivity, DrawSignatureActivity::class.java)
            startActivity(intent)
            AppState.drawApp = false
            finish()
            return
        } else if (AppState.changeOrientationSelectedImages) {
            AppState.changeOrientationSelectedImages = false
            val intent = Intent(this@SwapImageActivity, RotationDegreeActivity::class.java)
            startActivity(intent)
            finish()
            return
        } else {
            when (AppState.nextOptionApp) {
                1 -> {
                    // The convert dialog (name, password, compression, page size) opens over
                    // this screen, which stays open.
                    ActionClickListener3(5, this).onClick(binding.bottomCard)
                    return
                }

                2 -> {
                    val intent = Intent(this@SwapImageActivity, ImageToPdfActivity2::class.java)
                    startActivity(intent)
                }

                3 -> {
                    AppState.backTarget = 0
                    // Options 3, 4 and 5 clear the shared list and reset backTarget; options 4 and
                    // 5 also set nextOptionApp back to 1.
                    AppState.selectedPaths?.clear()
                    val intent = Intent(this@SwapImageActivity, FiltersActivity::class.java)
                    startActivity(intent)
                }

                4 -> {
                    AppState.nextOptionApp = 1
                    AppState.backTarget = 0
                    AppState.selectedPaths?.clear()
                    val intent =
                        Intent(this@SwapImageActivity, BrightnessActivity::class.java)
                    startActivity(intent)
                }

                5 -> {
                    AppState.nextOptionApp = 1
                    AppState.backTarget = 0
                    AppState.selectedPaths?.clear()
                    val intent =
                        Intent(this@SwapImageActivity, ContrastActivity::class.java)
                    startActivity(intent)
                }

                6 -> {

                    val intent =
                        Intent(this@SwapImageActivity, DrawSignatureActivity::class.java)
                    startActivity(intent)
                }
            }
        }
        finish()
    }

    /**
     * First decodes bounds only, then picks a sample size from the longer side. It decodes at that
     * size, compresses the result to JPEG at the given quality, and decodes those bytes back. The
     * returned bitmap therefore carries the JPEG loss, and the first decoded bitmap is recycled. A
     * file that cannot be decoded gives empty bytes and a null result.
     */
    fun loadScaledJpeg(path: String, quality: Int): Bitmap? {
        val options = BitmapFactory.Options()
        var sampleSize = 1
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val width = options.outWidth.toFloat()
        val height = options.outHeight.toFloat()
        val maxSize = maxPixelSize.toFloat()
        val scale = if (width > maxSize || height > maxSize) {
            (if (width > height) width else height) / maxSize
        } else {
            1.0f
        }
        options.inJustDecodeBounds = false
        if (scale > 1.0f) {
            // For example, a width of 3,000,000 with a limit of 1,000,000 gives scale 3.0 and
            // target 3, so sampleSize goes 1, 2, 4 and ends at 4.
            val target = scale.roundToInt()
            // Smallest power of two that reaches the rounded scale
            while (sampleSize < target) {
                sampleSize *= 2
            }
        }
        options.inSampleSize = sampleSize
        val decoded = BitmapFactory.decodeFile(path, options)
        val stream = ByteArrayOutputStream()
        decoded?.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        val bytes = stream.toByteArray()
        val compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        decoded?.recycle()
        return compressed
    }

    /**
     * Width is always set to 1000 and height keeps the ratio: 2000×3000 becomes 1000×1500. Passing
     * false turns off bilinear filtering.
     */
    fun scaleToWidth1000(bitmap: Bitmap): Bitmap {
        val scale = 1000.0f / bitmap.width
        val height = (bitmap.height * scale).toInt()
        return Bitmap.createScaledBitmap(bitmap, 1000, height, false)
    }

    /**
     * loadingDialog is shown on the caller's thread before the switch to IO. The coroutine then
     * suspends until createPdfFromImages returns; note that it takes its arguments in a different
     * order.
     */
    suspend fun convertImagesAsync(
        batchSize: Int,
        pageSize: Rectangle,
        fileName: String,
        images: List<Uri>,
        onProgress: (Int, Int) -> Unit,
    ) {
        loadingDialog?.show()
        withContext(
            Dispatchers.IO,
            { createPdfFromImages(fileName, pageSize, images, batchSize, onProgress) },
        )
    }

    /**
     * Same as convertImagesAsync, but adds a password and uses PdfCreationCoroutine for the IO
     * work.
     */
    suspend fun convertImagesWithPrefix(
        batchSize: Int,
        pageSize: Rectangle,
        fileName: String,
        pdfPassword: String,
        images: List<Uri>,
        onProgress: (Int, Int) -> Unit,
    ) {
        loadingDialog?.show()
        withContext(
            Dispatchers.IO,
            { PdfCreationCoroutine(batchSize, this@SwapImageActivity, pageSize, fileName, pdfPassword, images, onProgress).invoke() },
        )
    }

    @Suppress("DEPRECATION")
    class UrisCallback(private val context: SwapImageActivity) : (List<Uri>) -> Unit {
        override fun invoke(uris: List<Uri>) {
            context.imageUris = uris
            val resultIntent = Intent(context, SwapImageActivity::class.java)
            val cameraImagesModels = ArrayList<String>()

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                for (uri in uris) {
                    cameraImagesModels.add(uri.toString())
                }
            } else {
                for (uri in uris) {
                    val projection = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor = context.contentResolver.query(uri, projection, null, null, null)
                    cursor?.use {
                        if (cursor.moveToFirst()) {
                            cameraImagesModels.add(
                                "file://" + cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                        projection[0]
                                    )
                                )
                            )
                        }
                    }
                }
            }
            resultIntent.putStringArrayListExtra("mimages", cameraImagesModels)
            resultIntent.putExtra("from", "convert")
            context.startActivity(resultIntent)
        }
    }


    /**
     * A (Throwable) -> Unit that only prints the stack trace, for places that take an error
     * callback.
     */
    object StackTracePrinter : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }


    /**
     * Controls the toolbar, not ads. Unless AppUtils.shouldHideToolbar() is true, a tap opens
     * AppUtils.getUpdateUri with ACTION_VIEW. INVISIBLE keeps the toolbar's layout space. The
     * method runs again in onResume, so both the listener and the visibility are refreshed.
     */
    fun updateAdVisibility() {
        binding.toolbar.setOnClickListener {
            if (!AppUtils.shouldHideToolbar()) {
                val uriString = AppUtils.getUpdateUri(this)
                val uri = uriString.toUri()
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }

        if (AppUtils.shouldHideToolbar()) {
            binding.toolbar.visibility = View.INVISIBLE
        } else {
            binding.toolbar.visibility = View.VISIBLE
        }
    }

    /**
     * Logs only when the active network reports a connection, and always with an empty parameter
     * bundle. Any exception is caught and dropped, so a failed log never reaches the caller.
     */
    fun logAnalyticsEvent(context: Context, str: String) {
        try {
            val connectivityManager =
                context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
            val isConnected = connectivityManager?.activeNetworkInfo?.isConnected == true

            if (isConnected) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val params = Bundle()
                firebaseAnalytics.logEvent(str, params)
            }
        } catch (e: Exception) {
            e.message

        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.permissionRequestCode) {
            // An empty grantResults, as from a cancelled request, counts as not granted and shows
            // the toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("Mine", "onRequestPermissionsResult: granted")
            } else {

                ToastHelper.showToast(
                    2,
                    this,
                    getString(R.string.permission_not_granted)
                )
            }
        }
    }


    override fun onResume() {
        super.onResume()

        updateAdVisibility()


    }


    override fun onStop() {
        super.onStop()

        // dialog is assigned in onCreate, so here it is only checked for being shown before it is
        // dismissed.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }


    /**
     * Written by UrisCallback on the activity instance it was given.
     */
    private var imageUris: List<Uri>? = null

    /**
     * Shows loadingDialog and builds an AutoWidthPdfCreator whose progress lambda writes, for
     * example, "M 3 / 10" for progressMessage "M". It then runs createPdf on IO. Exceptions are
     * printed and swallowed, and this method never dismisses a dialog.
     */
    suspend fun FirstConvertCoroutine(
        context: SwapImageActivity,
        imagePaths: List<Uri>,
        pageSize: String,
        progressMessage: String,
    ) = try {
        val batchSize = context.batchSize
        context.loadingDialog?.show()
        val doRequest = AutoWidthPdfCreator(
            batchSize,
            context,
            pageSize,
            imagePaths,
            { progress: Int, total: Int ->

                context.progressText.text = "$progressMessage $progress / $total"

            },
        )
        withContext(
            Dispatchers.IO,
            { doRequest.createPdf() },
        )
    } catch (e: Exception) {
        e.printStackTrace()


    }

    /**
     * Same flow as FirstConvertCoroutine, but passes pdfPassword to CreatePdfWithPassCoroutine;
     * markFrom goes in the position where FirstConvertCoroutine passes pageSize.
     */
    suspend fun SecondConvertCoroutine(
        context: SwapImageActivity,
        imagePaths: List<Uri>,
        markFrom: String,
        pdfPassword: String,
        progressMessage: String,
    ) = try {
        val batchSize = context.batchSize
        context.loadingDialog?.show()
        val doRequest = CreatePdfWithPassCoroutine(
            batchSize,
            context,
            markFrom,
            pdfPassword,
            imagePaths,
            { progress: Int, total: Int ->

                context.progressText.text = "$progressMessage $progress / $total"
            },
        )
        withContext(
            Dispatchers.IO,
            { doRequest.createPdf() },
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * Passes the String named pageSize to convertImagesAsync as its fileName and uses
     * context.ioDispatcher as the page size. The finally block dismisses context.dialog whether
     * the work succeeded or threw.
     */
    suspend fun ThirdConvertCoroutine(
        context: SwapImageActivity,
        listofImages: List<Uri>,
        pageSize: String,
        progressMessage: String,
    ) = try {
        context.convertImagesAsync(
            context.batchSize,
            context.ioDispatcher,
            pageSize,
            listofImages,
            { progress: Int, total: Int ->
                context.progressText.text = "$progressMessage $progress / $total"
            },
        )
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        context.dialog.dismiss()
    }

    /**
     * Like ThirdConvertCoroutine, but adds pdfPassword and goes through convertImagesWithPrefix;
     * imagePaths is used as the file name.
     */
    suspend fun FourthConvertCoroutine(
        context: SwapImageActivity,
        listOfImages: List<Uri>,
        imagePaths: String,
        pdfPassword: String,
        progressMessage: String,
    ) = try {
        context.convertImagesWithPrefix(
            context.batchSize,
            context.ioDispatcher,
            imagePaths,
            pdfPassword,
            listOfImages,
            { progress: Int, total: Int ->

                context.progressText.text = "$progressMessage $progress / $total"

            },
        )
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        context.dialog.dismiss()
    }

    /**
     * Crops the entry at selectedPosition when the index is valid and falls back to data
     * otherwise; a null URI starts nothing. Each crop writes to a new random .jpg in cacheDir, and
     * the result comes back to onActivityResult under UCrop.REQUEST_CROP.
     */
    private fun startActivityForResult(data: Uri?) {
        val uri = if ((selectedImages.size > selectedPosition) && selectedPosition != -1) {
            selectedImages[selectedPosition].toUri()
        } else {
            data
        }

        if (uri != null) {

            val destinationFileName = StringBuilder(UUID.randomUUID().toString()).append(".jpg")
            val options = UCrop.Options()
            options.setHideBottomControls(true)
            options.setFreeStyleCropEnabled(true)
            options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL)
            val ucrop =
                UCrop.of(uri, File(cacheDir, destinationFileName.toString()).toUri())

            ucrop.withOptions(options)
            ucrop.withAspectRatio(1f, 1f)
            // This call sets the same aspect-ratio extras as withAspectRatio just before it, so
            // the source image's ratio applies.
            ucrop.useSourceImageAspectRatio()
            ucrop.start(this)
        }
    }

}

/**
 * The four conversions that the convert dialog (ConvertOrDismissListener) launches in this
 * activity's lifecycleScope: auto-fit pages with or without a password, fixed page size with or
 * without a password.
 */
class FirstConvertCoroutine(
    private val activity: SwapImageActivity,
    private val imageUris: List<Uri>,
    private val outputPath: String,
    private val progressMessage: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is not used; the work happens in the activity's method of the same name,
     * which suspends until its IO step ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.FirstConvertCoroutine(activity, imageUris, outputPath, progressMessage)
    }
}

/**
 * Also carries a password and forwards it to the activity's SecondConvertCoroutine.
 */
class SecondConvertCoroutine(
    private val activity: SwapImageActivity,
    private val imageUris: List<Uri>,
    private val outputPath: String,
    private val password: String,
    private val progressMessage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.SecondConvertCoroutine(activity, imageUris, outputPath, password, progressMessage)
    }
}

/**
 * Forwards to the activity's ThirdConvertCoroutine, which uses the page size in
 * activity.ioDispatcher and dismisses activity.dialog when it ends.
 */
class ThirdConvertCoroutine(
    private val activity: SwapImageActivity,
    private val imageUris: List<Uri>,
    private val outputPath: String,
    private val progressMessage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.ThirdConvertCoroutine(activity, imageUris, outputPath, progressMessage)
    }
}

/**
 * Forwards to the activity's FourthConvertCoroutine: fixed page size from ioDispatcher, with a
 * password, and activity.dialog dismissed at the end.
 */
class FourthConvertCoroutine(
    private val activity: SwapImageActivity,
    private val imageUris: List<Uri>,
    private val outputPath: String,
    private val password: String,
    private val progressMessage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.FourthConvertCoroutine(activity, imageUris, outputPath, password, progressMessage)
    }
}
