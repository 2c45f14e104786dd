/*
 * Hosts the app's four bottom-navigation tabs. Each tab is a fragment placed once in its own
 * container, and switching tabs only toggles container visibility. onCreate runs a fixed startup
 * sequence: it clamps the font scale, sets up consent and ads, opens the subscription screen once,
 * and registers the back-press exit dialog. It then either scans storage for PDFs behind a
 * blocking progress dialog or shows the Home tab directly. The scan fills three shared lists in
 * AppGlobals, and Play in-app updates are checked at start and again after a failed update flow.
 * Picked images are turned into strings and passed to SwapImageActivity.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import ads.AdUtils
import ads.BannerAdListener
import ads.ConsentManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.adutils.TemplateView
import com.cc.imagetopdf.jpgtopdf.databinding.ActivityMainBinding
import com.cc.imagetopdf.jpgtopdf.databse.AppDatabase
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import ads.InterstitialAdManager
import app.document.dao.DocumentInfoRepository as DocumentRepository
import app.document.dao.DocumentInfoViewModel as DocumentViewModel
import app.allfiles.AllFilesFragment as FilesFragment
import app.allfiles.HomeFragment
import app.allfiles.SettingsFragment as ProfileFragment
import app.allfiles.AllToolsFragment as ToolsFragment
import app.shared.AppState as AppGlobals
import app.document.dao.DocumentInfo
import app.shared.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads2.AdInitializer as NativeAdPreloader
import app.subscription.AppUtils as PremiumManager
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet

class MainActivity : AppCompatActivity() {
    /**
     * True until the first onResume, so onResume can tell that resume apart from later ones;
     * onCreate has already loaded the banner for the first one.
     */
    var firstResume: Boolean = true
    /**
     * Passed to startUpdateFlowForResult and matched again in onActivityResult.
     */
    val updateRequestCode = 123
    /**
     * Created in onCreate just before checkForUpdate runs; checkForUpdate dereferences it with !!,
     * so it must be assigned first.
     */
    var appUpdateManager: AppUpdateManager? = null
    lateinit var binding: ActivityMainBinding
    lateinit var sharedPreferences: SharedPreferences
    val pendingItems = ArrayList<DocumentInfo>()
    lateinit var callback: OnBackPressedCallback

    lateinit var documentviewModel: DocumentViewModel
    /**
     * Holds the last list given to handleImageList and stays uninitialized until that method runs.
     */
    lateinit var selectedUris: List<Uri>;
    /**
     * This and percentText are bound only in the startup-scan branch of onCreate, and the scan
     * coroutine writes to both.
     */
    lateinit var circularProgressBar: CircularProgressBar
    lateinit var percentText: TextView
    /**
     * Made non-cancelable so the user cannot dismiss the progress dialog before the scan does.
     */
    lateinit var Fetchdialog: Dialog
    lateinit var fetchDialogLayout: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Clamp the system font scale to 1.0 so enlarged fonts don't break the layout
        val configuration = resources.configuration
        // Only enlarged scales are changed; a scale below 1.0 is kept as it is.
        if (configuration.fontScale > 1.0f) {
            configuration.fontScale = 1.0f
            val displayMetrics = resources.displayMetrics
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // With the scale forced to 1.0, scaledDensity equals density, so sp sizes render like
            // dp; for example, density 3.0 gives scaledDensity 3.0.
            displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density
            @Suppress("DEPRECATION")
            baseContext.resources.updateConfiguration(configuration, displayMetrics)
        }
        setContentView(binding.root)
        InterstitialAdManager.adShowing = false
        val adshelper = ConsentManager(this)
        adshelper.gatherConsent()
        // Asks the next onResume to skip its banner reload, because loadBannerAd is already called
        // further down in onCreate.
        AppGlobals.skipBannerReload = true
        val database = AppDatabase.companion.getInstance(this)
        val documentDao = database.getDocumentInfoDao()
        val documentRepository = DocumentRepository(documentDao)
        // The view model is built by hand from the singleton database's DAO, so a new one is
        // created each time onCreate runs.
        documentviewModel = DocumentViewModel(documentRepository)

        //Initialize Native Ad
        val keys = arrayOf("ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_AD_UNIT_ID")
        // The empty lambda ignores the preloader's callback; only loadAds is needed here.
        val nativeAdView = NativeAdPreloader(this, keys) { }
        nativeAdView.loadAds()
        sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        binding.importImagesShowCase.visibility = View.VISIBLE

        // A missing "import" key counts as true, so a fresh install shows the showcase.
        if (sharedPreferences.getBoolean("import", true)) {
            binding.importImagesShowCase.visibility = View.VISIBLE
        } else {
            clearImportFlag()
            binding.importImagesShowCase.visibility = View.GONE
        }

        // Order matters here. animateImportHint reads the flag while it may still be true, then
        // clearImportFlag writes false. The hint therefore animates on the first launch, and the
        // showcase is hidden on every later onCreate.
        animateImportHint()
        clearImportFlag()
        loadBannerAd()
        // The subscription screen opens only when arriving from the splash screen, with
        // showSubscription set and a non-premium user. Clearing currentScreen and setting
        // subscriptionShown stop it from opening again in this process.
        if ((AppState.currentScreen == "splash")&& !AppState.subscriptionShown) {
            if (AppGlobals.showSubscription) {
                if (!PremiumManager.isPremium()) {
                    AppState.currentScreen =""
                    AppGlobals.subscriptionShown =true
                    val intent =
                        Intent(this@MainActivity, SubscriptionActivity_new::class.java)
                    startActivity(intent)
                }
            }
        }

        // Enabled from the start, so back never closes this activity directly. Each press builds a
        // fresh exit dialog and requests a native ad for it.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                logAnalyticsEvent(this@MainActivity, "onBackPressed")
                val exitDialog = Dialog(this@MainActivity)
                exitDialog.setContentView(R.layout.exit_dialog)
                exitDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val yesBtn = exitDialog.findViewById<CardView>(R.id.exit)
                val noBtn = exitDialog.findViewById<CardView>(R.id.cancel_exit)
                val nativeAdLay = exitDialog.findViewById<CardView>(R.id.exit_lay_view)

                val loadingtextview = exitDialog.findViewById<TextView>(R.id.loadingtext)
                val templateView = exitDialog.findViewById<TemplateView>(R.id.adTemplate)
                AdUtils.loadNativeAd(this@MainActivity,
                    loadingtextview,
                    templateView,
                    templateView,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/EXIT_NATIVE_AD_UNIT_ID")

                // finishAffinity closes the whole task; isExiting is then set for other code to
                // read.
                val ExitDialogConfirmAction = {
                    exitDialog.dismiss()
                    this@MainActivity.finishAffinity()
                    AppGlobals.isExiting = true

                }

                val DismissDialogAction = {
                    exitDialog.dismiss()
                }

                yesBtn.setOnClickListener {
                    ExitDialogConfirmAction()
                }

                noBtn.setOnClickListener {
                    DismissDialogAction()
                }
                // System bars are hidden before show, so the dialog opens immersive.
                exitDialog.window?.decorView?.let {
                    AppState.hideSystemBars(it)
                    AppState.setImmersive(it)
                }
                exitDialog.show()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        Fetchdialog = Dialog(this)
        Fetchdialog.setCancelable(false)


        // loadFilesOnStart is cleared below, so the scan runs on the first onCreate of a process
        // and later recreations take the else branch.
        if (AppGlobals.loadFilesOnStart == true) {
            Fetchdialog = Dialog(this)
            Fetchdialog.setContentView(R.layout.loading_files_dialog)
            Fetchdialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            Fetchdialog.setCancelable(false)
            val dialogLayout = Fetchdialog.findViewById<CardView>(R.id.layout)
            fetchDialogLayout = dialogLayout
            percentText = Fetchdialog.findViewById(R.id.percenttext)
            circularProgressBar = Fetchdialog.findViewById(R.id.circularProgressBar)
            // Here the "database" value only selects a log message; the else branch of the outer
            // if writes it as 1.
            val firstTimeDatabase = sharedPreferences.getInt("database", 0)
            if (firstTimeDatabase == 0) {
                Log.d("DevSplashTest", "getAllDocs: first time")

            } else {
                Log.d("DevSplashTest", "getAllDocs: not first time")
            }
            // Every start fills the document table through the GetAllDocsCoroutine pipeline (new
            // PDFs added, rows of deleted ones removed), which also closes this dialog and shows
            // the tabs once the rows are stored.
            lifecycleScope.launch(Dispatchers.IO) {
                GetAllDocsCoroutine(this@MainActivity, LinkedHashSet()).invoke()
            }

            // A LinkedHashSet keeps files in discovery order and drops a file reached twice.
            val setListOfPdf = LinkedHashSet<File>()
            // The shared lists are emptied on the main thread before the scan and refilled only
            // after it ends, so readers see them empty while it runs.
            AppGlobals.pdfFiles.clear()
            AppGlobals.pdfSearchList.clear()
            AppGlobals.pdfSortList.clear()

            CoroutineScope(Dispatchers.IO).launch {
                // Progress moves only in steps of 30 files. totals starts at 2.0 and jumps to the
                // file count at each multiple of 30, then progress = totals / 500 * 100. That
                // gives 0.4% below 30 files, 6% at 30 and 12% at 60.
                var totals: Double = 2.0
                Log.e("SORTTESTFLW" , "Totals Memory $totals")
                // Depth-first recursive walk; listFiles returns null for directories it cannot
                // read, and the ?. skips them.
                suspend fun searchPdfFiles(root: File) {

                    root.listFiles()?.forEach { file ->
                        if (file.isDirectory) {
                            searchPdfFiles(file)
                        } else if (file.name.endsWith(".pdf", true)) {
                            setListOfPdf.add(file)
                            if (setListOfPdf.size % 30 == 0) {
                                totals = setListOfPdf.size.toDouble()
                            }
                            val maxProgress = 500.0
                            val progress = ((totals / maxProgress) * 100f).toFloat()
                            // Views may only be touched on the main thread, so each PDF found
                            // switches there to update the ring and the label. toInt truncates, so
                            // 6.8 shows as "6%".
                            withContext(Dispatchers.Main) {
                                circularProgressBar.progress = progress
                                val progressinInt = progress.toInt()
                                val progressString = progressinInt.toString()
                                val desiredText = "Loading..    $progressString%"
                                percentText.text = desiredText
                            }
                        }
                    }
                }
                searchPdfFiles(Environment.getExternalStorageDirectory())
                Fetchdialog.dismiss()
                // Only after the whole walk finishes is the same set copied into all three shared
                // lists.
                AppGlobals.pdfFiles.addAll(setListOfPdf)
                AppGlobals.pdfSearchList.addAll(setListOfPdf)
                AppGlobals.pdfSortList.addAll(setListOfPdf)
            }
            AppGlobals.loadFilesOnStart = false
            Fetchdialog.window?.decorView?.let {
                AppState.hideSystemBars(it)
                AppState.setImmersive(it)
            }
            // The dialog is shown right after the coroutine is launched and stays up until the
            // scan dismisses it.
            Fetchdialog.show()
            // Each fragment goes into its own container once. Later tab switches only change
            // visibility, so each fragment keeps its state.
            loadFirstFragment(HomeFragment())
            loadSecondFragment(ToolsFragment())
            loadThirdFragment(FilesFragment())
            loadFourthFragment(ProfileFragment())
            // All four containers stay invisible while the dialog is up; container2 is hidden just
            // below.
            binding.container.visibility = View.INVISIBLE
            binding.container1.visibility = View.INVISIBLE
            binding.container3.visibility = View.INVISIBLE
        } else {
            // Records that this startup path has run; the scan branch reads the value back as
            // "database".
            val editor = sharedPreferences.edit()
            editor.putInt("database", 1)
            editor.apply()
            loadFirstFragment(HomeFragment())
            loadSecondFragment(ToolsFragment())
            loadThirdFragment(FilesFragment())
            loadFourthFragment(ProfileFragment())
            binding.container.visibility = View.VISIBLE
            binding.container1.visibility = View.INVISIBLE
            binding.container3.visibility = View.INVISIBLE
        }
        // The Files container starts hidden in both branches.
        binding.container2.visibility = View.INVISIBLE
        // When selectedTab is "tool" on entry, the Tools tab is shown and the value is cleared, so
        // only this start uses it. The item listener is registered further down, so setting
        // selectedItemId here does not run it, and the containers are switched by hand.
        if (AppGlobals.selectedTab == "tool") {
            binding.container.visibility = View.INVISIBLE
            binding.container1.visibility = View.VISIBLE
            binding.container2.visibility = View.INVISIBLE
            binding.container3.visibility = View.INVISIBLE
            binding.bottomNavigationView.selectedItemId = R.id.tools
            AppGlobals.selectedTab = ""
        }
        // Built on the application context, so the manager does not hold this activity.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        checkForUpdate()

        binding.floatingIv.setOnClickListener {
            logAnalyticsEvent(this@MainActivity, "Activity_Pro")
            val i = Intent(this@MainActivity, SubscriptionActivity_new::class.java)
            startActivity(i)

        }
        // The "+" opens the image picker; the picked images go on to SwapImageActivity.
        binding.plus.setOnClickListener(ViewClickDispatcher(3, this))
        // Each item records its tab in AppGlobals.selectedTab ("home", "file", "tool" or "pencil")
        // and shows one container. Returning true marks the item selected; unknown ids return
        // false and leave the selection unchanged.
        binding.bottomNavigationView.setOnItemSelectedListener {

            when (it.itemId) {
                R.id.home1-> {
                    AppGlobals.selectedTab = "home"
                    showTab(binding.container)
                    true
                }

                R.id.files -> {
                    AppGlobals.selectedTab = "file"
                    showTab(binding.container2)
                    true
                }

                R.id.tools -> {
                    AppGlobals.selectedTab = "tool"
                    showTab(binding.container1)
                    true
                }

                R.id.profile -> {
                    AppGlobals.selectedTab = "pencil"
                    showTab(binding.container3)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Shows the container of the chosen tab and hides the other three.
     */
    private fun showTab(tabContainer: View) {
        for (container in arrayOf(binding.container, binding.container1, binding.container2, binding.container3)) {
            container.visibility = if (container == tabContainer) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * apply updates the in-memory value at once and writes to disk in the background, so a read
     * made right after sees false.
     */
    fun clearImportFlag() {
        val editor = sharedPreferences.edit()
        editor.putBoolean("import", false)
        editor.apply()
    }

    /**
     * Pulses the showcase once to 1.1 scale over 700 ms and logs an "import" event when it ends;
     * nothing happens when the flag is already false.
     */
    fun animateImportHint() {
        if (sharedPreferences.getBoolean("import", true)) {
            binding.importImagesShowCase.animate()
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(700)
                .withEndAction {
                    logAnalyticsEvent(this, "import")
                }
                .start()
            binding.floatingIv.isClickable = true
        }
    }


    override fun onResume() {
        Log.d("Xtestw", "onPostResume: resumed")

        // There are three cases. The first resume only clears the flags, and a later resume
        // reloads the banner. A later resume with skipBannerReload set skips one reload and clears
        // the flag, so setting it before returning here suppresses exactly one reload.
        if (!firstResume) {
            if (!AppGlobals.skipBannerReload) {
                loadBannerAd()
            } else {
                firstResume = false
                AppGlobals.skipBannerReload = false
            }
        } else {
            firstResume = false
            AppGlobals.skipBannerReload = false
        }
        super.onResume()
    }

    /**
     * Network and premium status are checked before the banner is built. When offline or premium,
     * the banner container is hidden instead.
     */
    fun loadBannerAd() {
        if (AdUtils.isNetworkAvailable(this)) {
            if (!PremiumManager.isPremium()) {
                val adContainerView = binding.banner
                val loadingtv = binding.loadingtextslide
                val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val outMetrics = DisplayMetrics()
                val widthPixels: Int
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = windowManager.currentWindowMetrics
                    val bounds = windowMetrics.bounds
                    widthPixels = bounds.width()
                } else {
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay.getMetrics(outMetrics)
                    widthPixels = outMetrics.widthPixels
                }
                val density = resources.displayMetrics.density

                // Adaptive banners take their width in dp. For example, 1080 px at density 2.75
                // gives 392 dp after truncation.
                val adWidth = (widthPixels / density).toInt()
                if (AdUtils.isNetworkAvailable(this)) {
                    if (!PremiumManager.isPremium()) {
                        // Old AdView children are destroyed and removed, so repeated reloads do
                        // not stack banners. The loop runs from the end so each removal leaves the
                        // indices still to visit unchanged.
                        for (i in adContainerView.childCount - 1 downTo 0) {
                            val child = adContainerView.getChildAt(i)
                            if (child is AdView) {
                                child.destroy()
                                adContainerView.removeViewAt(i)
                            }
                        }
                        val bannerAdView = AdView(this)
                        adContainerView.addView(bannerAdView)
                        bannerAdView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID"


                        // The ad SDK picks the height for this width and the current orientation.
                        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
                        bannerAdView.setAdSize(adSize)
                        bannerAdView.adListener = BannerAdListener(loadingtv)
                        val adRequest = AdRequest.Builder().build()
                        bannerAdView.loadAd(adRequest)
                    } else {
                        adContainerView.visibility = View.GONE
                        loadingtv.visibility = View.GONE
                    }
                } else {
                    adContainerView.visibility = View.GONE
                    loadingtv.visibility = View.GONE
                }
            } else {
                binding.banner.visibility = View.GONE
            }
        } else {
            binding.banner.visibility = View.GONE
        }
    }

    fun checkForUpdate() {
        logAnalyticsEvent(this@MainActivity, " Checking Update")
        // appUpdateInfo completes asynchronously, and only the success path is handled.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener {
            // An available update that allows IMMEDIATE starts the full-screen update flow. Its
            // result returns to onActivityResult under updateRequestCode.
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                it.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            ) {
                logAnalyticsEvent(this@MainActivity, "Fun startUpdateFlow")
                try {
                    appUpdateManager!!.startUpdateFlowForResult(
                        it, AppUpdateType.IMMEDIATE, this@MainActivity, updateRequestCode
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else if (it.installStatus() == InstallStatus.DOWNLOADED) {
                val contentView = findViewById<View>(android.R.id.content)
                val rootView = contentView.rootView
                val snack = Snackbar.make(
                    rootView, rootView.resources.getText(R.string.new_app_is_ready), Snackbar.LENGTH_INDEFINITE
                )
                snack.setAction(snack.context.getText(R.string.install)) {
                    appUpdateManager?.completeUpdate()
                }
                // The action button is reached through child 0 of the snackbar view, which must be
                // a SnackbarContentLayout for the cast to succeed.
                val snackBarView = snack.view as ViewGroup
                val snackBarAction = (snackBarView
                    .getChildAt(0) as SnackbarContentLayout)
                    .actionView
                snackBarAction.setTextColor(resources.getColor(R.color.sky_blue))
                snack.show()
            }
        }
    }

    /**
     * Events reach Firebase only while a connected network is reported; offline events are
     * dropped, not queued. Any exception is caught and ignored, and the bundle is empty.
     */
    fun logAnalyticsEvent(context: Context, eventName: String) {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetwork = connectivityManager?.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isConnected) {
                val bundle = Bundle()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent(eventName, bundle)
            }
        } catch (E: Exception) {
            E.message
        }
    }
    /**
     * Hands the images picked from Home to handleImageList.
     */
    class ImageListHandler(private val activity: MainActivity) : (List<Uri>) -> Unit {
        override fun invoke(uris: List<Uri>) {
            activity.handleImageList(uris)
        }
    }

    /**
     * Function object that prints a throwable's stack trace, for places that expect a (Throwable)
     * -> Unit handler.
     */
    object StackTracePrinter : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Holds no state and only groups DismissDialog.
     */
    class DialogCallback {
        /**
         * The exit dialog's "no": closes the dialog only.
         */
        class DismissDialog(private val dialog: Dialog) : () -> Unit {
            override fun invoke() {
                dialog.dismiss()
            }
        }
    }

    /**
     * Holds no state and only groups ExitDialogConfirmAction.
     */
    class ExitDialog {
        /**
         * The exit dialog's "yes". finishAffinity closes every activity in this task, not just
         * this one.
         */
        class ExitDialogConfirmAction(private val dialog: Dialog, private val activity: MainActivity) : () -> Unit {
            override fun invoke() {
                dialog.dismiss()
                activity.finishAffinity()
                AppState.isExiting = true
            }
        }
    }

    companion object {
        /** No intent flags. */
        const val NO_FLAGS = 0

        /**
         * Same walk as the scan in onCreate, but with no progress or thread switching. A null
         * listFiles (unreadable or not a directory) returns at once, and the caller's set collects
         * matches in discovery order.
         */
        @JvmStatic
        fun collectPdfFiles(listOfFiles: LinkedHashSet<File>, dir: File) {
            val files = dir.listFiles() ?: return
            for (file in files) {
                if (file.isDirectory) {
                    collectPdfFiles(listOfFiles, file)
                } else if (file.name.endsWith(".pdf", ignoreCase = true)) {
                    listOfFiles.add(file)
                }
            }
        }
    }

    /**
     * Each load method uses replace, so a second call swaps out whatever fragment sits in that
     * container. commit is asynchronous and runs after the current main-thread work.
     */
    fun loadFirstFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    fun loadSecondFragment(fragment: ToolsFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container1, fragment)
        transaction.commit()
    }

    fun loadThirdFragment(fragment: FilesFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container2, fragment)
        transaction.commit()
    }

    fun loadFourthFragment(fragment: ProfileFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container3, fragment)
        transaction.commit()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the update flow are handled; other request codes are left to the
        // superclass.
        if (requestCode == updateRequestCode) {
            val resultMessageResId =
                when (resultCode) {
                    Activity.RESULT_OK -> R.string.update_success
                    Activity.RESULT_CANCELED -> R.string.cancel_update_by_user
                    else -> {
                        Toast.makeText(
                            applicationContext, getString(R.string.update_failed), Toast.LENGTH_LONG
                        ).show()
                        checkForUpdate()
                        return
                    }
                }
            Toast.makeText(applicationContext, getString(resultMessageResId), Toast.LENGTH_LONG)
                .show()
        }
    }

    fun handleImageList(list: List<Uri>) {
        selectedUris = list
        val intent = Intent(this, SwapImageActivity::class.java)
        val listOfImagesUri = ArrayList<String>()

        if (Build.VERSION.SDK_INT <= 29) {
            for (uri in list) {
                listOfImagesUri.add(uri.toString())
            }
        } else {
            for (uri in list) {

                val col = Array(1) {
                    MediaStore.Images.Media.DATA
                }
                val cs = contentResolver.query(uri, col, null, null, null)
                // A URI whose query returns no row is dropped, so the list sent on can be shorter
                // than the input.
                if (cs != null && cs.moveToFirst()) {
                    listOfImagesUri.add(
                        "file://" + cs.getString(
                            cs.getColumnIndexOrThrow(
                                MediaStore.Images.Media.DATA
                            )
                        )
                    )
                }
                cs?.close()
            }
        }

        // The list goes under "mimages", with "from" set to "convert".
        intent.putStringArrayListExtra("mimages", listOfImagesUri)
        intent.putExtra("from", "convert")
        startActivity(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Returns to the Home tab. The item listener is registered in onCreate, so setting
        // selectedItemId runs it and shows container.
        binding.bottomNavigationView.selectedItemId = R.id.home1
    }
    /**
     * Only logs, then runs the default start.
     */
    override fun onStart() {

        Log.d("MainActivity ", "onStart: ")
        super.onStart()
    }
}
