/*
 * Launches the splash screen, and either shows an interstitial ad or forwards to HomeActivity
 * after 400 ms. Each launch bumps a counter in shared preferences that sets
 * AppState.showInterstitialFlag. The ad path runs only on Wi‑Fi or cellular for users who are not
 * subscribed, and it starts two main-thread timers. The 200 ms timer scans the device for PDFs
 * through getAllDocs and shows a loader, and a later 4000 ms timer opens the home screen if the ad
 * still has not loaded. The flags interstitialRequested, interstitialLoaded, interstitialShown and
 * isPaused are shared by those timers, the ad load callback and onResume, which between them
 * decide whether to show the ad or navigate.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.document.dao.DocumentInfo
import app.document.dao.DocumentInfoRepository
import app.document.dao.DocumentInfoViewModel
import app.shared.AppState
import app.subscription.AppUtils
import com.cc.imagetopdf.jpgtopdf.R
import com.cc.imagetopdf.jpgtopdf.databinding.ActivitySplashBinding
import com.cc.imagetopdf.jpgtopdf.activities.MainActivity as HomeActivity
import com.cc.imagetopdf.jpgtopdf.databse.AppDatabase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var documentViewModel: DocumentInfoViewModel
    var interstitialRequested = false
    var interstitialLoaded = false
    /**
     * Set in onPause and cleared at the end of onResume, so the timers and the ad callback do not
     * show the ad or navigate while the activity is in the background.
     */
    var isPaused = false
    /**
     * Once the ad has been shown, this stops onResume from showing it again or jumping to the home
     * screen.
     */
    private var interstitialShown = false
    var elapsedTime: Long = 0
    val splashHandler = Handler()
    val checkInterval: Long = 100
    val maxWaitTime: Long = 12000
    /**
     * Filled on an IO coroutine by getAllDocs, then handed whole to the database insert.
     */
    val documents = ArrayList<DocumentInfo>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE)
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // The binding is built by hand, and a missing TextView fails fast with the resource name
        // in the message.
        val settingUpTv = ViewBindings.findChildViewById<TextView>(view, R.id.settingup_tv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.settingup_tv)
            )
        val waitTv = ViewBindings.findChildViewById<TextView>(view, R.id.waittv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.waittv)
            )
        binding = ActivitySplashBinding(view as RelativeLayout, settingUpTv, waitTv)
        val configuration = resources.configuration
        // Only scales above 1 are clamped. For example, density 3.0 with fontScale 1.3 gets a
        // scaledDensity of 3.0 instead of 3.9, while smaller scales are left unchanged.
        if (configuration.fontScale > 1) {
            configuration.fontScale = 1f
            val metrics = resources.displayMetrics
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }
        setContentView(binding.getRoot())
        // The view model is constructed directly over the singleton database's DAO rather than
        // obtained from a provider.
        documentViewModel =
            DocumentInfoViewModel(
                DocumentInfoRepository(AppDatabase.companion.getInstance(this).getDocumentInfoDao())
            )
        AppState.currentScreen = "splash"
        AppState.adsShown = false
        // The counter defaults to 1 and is written back plus one, so the second, third, fifth and
        // seventh launches read 2, 3, 5 and 7 and set the flag. The first launch reads 1, and
        // every launch after the seventh reads a value above 7, so both leave the flag false.
        AppState.pdfIntCount = getPrefInt(1, "pdfint")
        if (AppState.pdfIntCount == 2 || AppState.pdfIntCount == 3 || AppState.pdfIntCount == 5 || AppState.pdfIntCount == 7) {
            AppState.showInterstitialFlag = true
            Log.d("DanaPremiumTest", "onCreate2: " + AppState.pdfIntCount)
        } else {
            AppState.showInterstitialFlag = false
            Log.d("DanaPremiumTest", "onCreate3: " + AppState.pdfIntCount)
        }
        val editor = sharedPreferences.edit()
        editor.putInt("pdfint", AppState.pdfIntCount + 1)
        editor.apply()

        // This result is only logged, and it also counts Ethernet and Bluetooth. The decision
        // below uses a second check that accepts only Wi‑Fi or cellular.
        val appConnectivity =
            AppState.appContext().getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val appNetwork = appConnectivity.activeNetwork
        val appCaps = if (appNetwork != null) appConnectivity.getNetworkCapabilities(appNetwork) else null
        val isInternetAvailable = appCaps != null && (
            appCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                appCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                appCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                appCaps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            )
        Log.d(
            "DanaIMGPDF",
            "onCreate: IS INTERNET " + isInternetAvailable
        )
        Log.d("DanaIMGPDF", "onCreate: IS Subscribed " + AppUtils.isSubscribed())
        val cm =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(activeNetwork)

        // Without Wi‑Fi or cellular, or for a subscribed user, no ad is requested and the else
        // branch opens the home screen after 400 ms.
        if (
            (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ))) && !AppUtils.isSubscribed()
        ) {
            Log.d("DanaSplashTest", "onCreate: going to load Interstitial")
            val timeoutHandler = Handler(Looper.getMainLooper())
            // This runs only if the ad has not loaded within 200 ms and the activity is in the
            // foreground. It then starts the PDF scan, shows the loader and arms a second check
            // 4000 ms later. If the ad never arrives, the home screen opens about 4.2 s after
            // onCreate. If the ad loads within 200 ms, this path does no scan.
            timeoutHandler.postDelayed({
                if (interstitialRequested && !interstitialLoaded && !isPaused && (!isFinishing || !isDestroyed)) {
                    getAllDocs()
                    setLoader()
                    val secondHandler = Handler(Looper.getMainLooper())
                    secondHandler.postDelayed({
                        if (!isPaused && !interstitialLoaded && (!isFinishing || !isDestroyed)) {
                            val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                            startActivity(intent)
                            finish()
                            Log.d("DanaSplashTest", "onCreate: going to next")
                        }
                    }, (6000L - 2000))
                }
            }, 200)
            // This is set synchronously on the main thread, so it is already true when the 200 ms
            // callback runs.
            interstitialRequested = true
            val adRequest = AdRequest.Builder().build()

            InterstitialAd.load(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    // A failure only clears state. Navigation is then left to the 4000 ms fallback
                    // or to onResume.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("DanaSplashTest", "onCreate: failed Interstitial")
                        AppState.interstitialAd = null
                        interstitialLoaded = false
                    }

                    // The ad is stored in AppState so onResume can show it later. It is shown at
                    // once only in the foreground; otherwise it waits for the next onResume.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d("DanaSplashTest", "onCreate: loaded Interstitial")
                        AppState.interstitialAd = interstitialAd
                        AppState.interstitialAd?.setFullScreenContentCallback(
                            SplashAdCallback(
                                this@SplashActivity
                            )
                        )
                        interstitialLoaded = true
                        if (!isPaused) {
                            interstitialShown = true
                            AppState.interstitialAd?.show((this@SplashActivity))
                        }
                    }
                })
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }, 400)
        }
    }

    /**
     * Shows the two text views that tell the user setup is in progress.
     */
    private fun setLoader() {
        binding.tituloTv.setVisibility(View.VISIBLE)
        binding.progressTv.setVisibility(View.VISIBLE)
    }

    /**
     * Collects every reachable PDF into documents and queues them for a database insert. When the
     * "database" preference is still 0, the default, all stored documents are deleted first.
     */
    fun getAllDocs() {
        val docsPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS
        )
        val dirx = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        if (getPrefInt(0, "database") == 0) {
            Log.d("DanaSplashTest", "getAllDocs: first time")
            binding.tituloTv.setVisibility(View.VISIBLE)
            binding.progressTv.setVisibility(View.VISIBLE)
            documentViewModel.deleteAllDocuments()
        } else {
            Log.d("DanaSplashTest", "getAllDocs: not first time")
        }

        // The shared AppState collections are emptied here but not refilled by this method, so the
        // size logged later reads the cleared AppState.documents.
        val myPdfs = LinkedHashSet<File>()
        AppState.uniquePaths.clear()
        AppState.pendingItems.clear()
        AppState.documents.clear()
        CoroutineScope(Dispatchers.IO).launch {
            // A LinkedHashSet compares File objects by path, so a PDF found by both the directory
            // walk and MediaStore is kept once, in first-seen order.
            val found = LinkedHashSet<File>()
            for (root in listOf(docsPath, dirx)) {
                collectPdfFiles(found, root)
            }
            // getExternalFilesDirs can return null entries for volumes that are not mounted, so
            // those are dropped before walking.
            val manager = ContextCompat.getExternalFilesDirs(this@SplashActivity, null)
            for (ex in manager.filterNotNull()) {
                collectPdfFiles(found, ex)
            }

            // Asks MediaStore for every external file with MIME type application/pdf and keeps
            // only paths that still exist on disk.
            val uri: Uri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.SIZE
            )
            val selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?"
            val selectionArgs = arrayOf("application/pdf")
            val cursor: Cursor? = contentResolver.query(uri, projection, selection, selectionArgs, null)

            cursor?.use {
                while (it.moveToNext()) {
                    val path = it.getString(it.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                    val fileSize = it.getLong(it.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                    val file = File(path)
                    if (file.exists()) {
                        found.add(file)
                    }
                }
            }

            for (file in found) {
                if (!myPdfs.contains(file)) {
                    myPdfs.add(file)
                }
            }

            // The list is sorted oldest first. For example, files modified at times 100 and 50
            // come out as 50 and then 100.
            for (file in myPdfs.sortedWith(
                LastModifiedComparator()
            )) {
                val name = file.nameWithoutExtension
                val sizeInBytes = file.length()

                val dateMillis = file.lastModified()
                // Stores the name of the parent folder, not its full path.
                val path = file.parentFile.name
                val ob = DocumentInfo(
                    name,
                    file.path, path, dateMillis, sizeInBytes, false, false
                )

                Log.d("AllSizeDana", "getAllDocs: " + name)
                // Files whose name contains "temp_pass_protected" are left out of the stored list.
                if (!name.contains("temp_pass_protected")) {
                    Log.d("DanaDataBaseInspection", "adding: " + file.path)
                    documents.add(ob)
                }
            }
            // Switches to the main thread only to log, then hands the insert back to an IO
            // coroutine.
            withContext(Dispatchers.Main) {
                Log.d(
                    "GetAllDocDeviceSamp",
                    "DeviceDocuments: Finished" + AppState.documents.size
                )
                Log.d(
                    "DanaDataBaseInspection",
                    "Adding Complete: " + documents.size
                )
                // The insert is not tied to this activity's lifecycle, so it still runs if the
                // activity is destroyed first. documents is never cleared, so a second call would
                // insert earlier entries again.
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {
                        documentViewModel.insertAllDocumentInfo(documents)
                    }
                }
            }
        }
    }

    /**
     * Orders files by lastModified in ascending order and is used only for the scan's sort.
     */
    private class LastModifiedComparator : Comparator<File> {
        override fun compare(lhs: File, rhs: File): Int {
            return java.lang.Long.compare(lhs.lastModified(), rhs.lastModified())
        }
    }

    /**
     * Needs sharedPreferences, which onCreate assigns before its first call here.
     */
    fun getPrefInt(defaultValue: Int, key: String): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    /**
     * On Android 11 and later this checks all-files access; earlier versions check
     * WRITE_EXTERNAL_STORAGE, where 0 is PackageManager.PERMISSION_GRANTED.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == 0
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Handles a return from the background after the ad was requested but not yet shown: a
        // loaded ad is shown, otherwise the home screen opens. The first onResume after onCreate
        // skips this because isPaused is still false.
        if (isPaused && interstitialRequested && !interstitialShown && !isFinishing) {
            if (interstitialLoaded && AppState.interstitialAd != null) {
                interstitialShown = true
                AppState.interstitialAd?.show(this)
            } else {
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
        isPaused = false
    }

    public override fun onRestart() {
        super.onRestart()
        Log.d("DanaOnRestarted", "onRestart: activityRestarted")
    }

    companion object {
        /**
         * Walks the directory tree depth first. listFiles returns null for unreadable paths or
         * non-directories, which ends that branch. The extension match ignores case, so "Scan.PDF"
         * is collected.
         */
        fun collectPdfFiles(results: LinkedHashSet<File>, dir: File) {
            val files = dir.listFiles() ?: return
            for (file in files) {
                if (file.isDirectory) {
                    collectPdfFiles(results, file)
                } else if (file.getName().endsWith(".pdf", ignoreCase = true)) {
                    results.add(file)
                }
            }
        }

        const val ZERO = 0
    }
}
