package app.shared;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import app.document.dao.DocumentDao;
import app.document.dao.DocumentInfo;
import app.document.dao.DocumentInfoRepository;
import app.document.dao.DocumentInfoViewModel;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.databse.AppDatabase;

import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide static state shared by all screens. Nothing here is synchronized.
 */
public final class AppState {
	public static InterstitialAd interstitialAd;
	/**
	 * Must be assigned before appContext(), initDatabase() or scrollDrawable() is used, or they
	 * throw.
	 */
	public static Context appContext;
	public static boolean isAvailable = true;
	public static boolean isEnabled;
	public static boolean isLoaded;
	public static boolean isProcessing;
	public static boolean isOpened;
	public static boolean isSelected;
	public static boolean isChanged;
	public static File selectedFile;
	public static boolean isRunning;
	public static boolean isPending;
	public static boolean isUpdated;
	public static boolean isVisible;
	public static String currentText = "";
	public static int currentCount = 1;
	public static int lastPosition;
	public static int currentPosition;
	public static boolean isReady;
	public static boolean isActive;

	public static DocumentInfoViewModel documentViewModel;
	public static List<DocumentInfo> documentCache = new ArrayList<>();
	public static List<DocumentInfo> documents = new ArrayList<>();
	public static ArrayList<String> selectedPaths = new ArrayList<>();
	/** Start: the screen that last opened MainActivity ("splash" until the once-per-run paywall is shown). */
	public static String currentScreen = "";
	public static boolean adsShown;
	/** The launch counter read by the splash, and whether this launch may show the splash interstitial. */
	public static int pdfIntCount;
	public static boolean showInterstitialFlag;
	/** MainActivity: scan on start (cleared once launched), banner reload skip, exit, tab to open ("tool"). */
	public static boolean loadFilesOnStart = true;
	public static boolean skipBannerReload;
	public static boolean isExiting;
	public static String selectedTab = "";
	/** PDFs found by MainActivity's storage walk. */
	public static final ArrayList<File> pdfFiles = new ArrayList<>();
	public static final ArrayList<File> pdfSearchList = new ArrayList<>();
	public static final ArrayList<File> pdfSortList = new ArrayList<>();
	/** Paywall: may open once per run after the splash; shown this run; on screen; closed with back. */
	public static boolean showSubscription = true;
	public static boolean subscriptionShown;
	public static boolean subscriptionOpen;
	public static boolean backPressed;
	/** Other full-screen content that holds the app-open ad back. */
	public static boolean isRewardShowing;
	public static boolean isBannerShowing;
	public static boolean isNativeShowing;
	public static boolean isDialogShowing;
	/** SwapImageActivity: append the next picked images to selectedPaths (one-shot), back target (1 = MainActivity). */
	public static boolean restoreImages;
	public static int backTarget;
	/** What SwapImageActivity's convert button leads to: 1 = the convert dialog (2..6 and the two flags: other tools). */
	public static int nextOptionApp = 1;
	public static boolean drawApp;
	public static boolean changeOrientationSelectedImages;
	/** The rows of the last document list that the Home tab received (DocumentListUpdater). */
	public static ArrayList<DocumentInfo> allDocuments = new ArrayList<>();
	/** The starred documents that FavoritesFragment shows (DocumentListUpdater, loadFavorites). */
	public static ArrayList<DocumentInfo> favoriteDocuments = new ArrayList<>();
	/** PDF to images: paths of the page images saved in this run, and the indices of their pages. */
	public static final ArrayList<String> savedImagePaths = new ArrayList<>();
	public static final ArrayList<Integer> savedPageIndices = new ArrayList<>();
	/** Split: indices of the pages chosen on the select-pages screen. */
	public static final ArrayList<Integer> selectedPages = new ArrayList<>();

	public static final ArrayList<Integer> selectedPositions = new ArrayList<>();

	public static final ArrayList<AllFileModel> recentFiles = new ArrayList<>();

	public static final ArrayList<AllFileModel> lockedFiles = new ArrayList<>();

	/** All files, unlocked files (locked ones are lockedFiles), as the password jobs keep them. */
	public static final ArrayList<AllFileModel> allFiles = new ArrayList<>();

	public static final ArrayList<AllFileModel> unlockedFiles = new ArrayList<>();

	/** The tool picked on the Tools tab: "lock", "unlock", "print", "rearange", "split", "esign", "merge". */
	public static String selectedTool = "";
	/** The premium tool that sent a free user to the subscription screen ("split", "pdftoimg", "esign"). */
	public static String featureSource = "";
	/** Set while the e-sign screen's image picker (request 45) is open. */
	public static boolean isPickingImage;
	/** Read by the merged listeners (R8 class-init markers); no meaning of their own. */
	public static boolean animationFlag;
	public static boolean dialogAnimationFlag;
	public static boolean INIT_FLAG;
	public static boolean dialogAnimationEnabled;
	public static boolean dialogFlag;
	public static boolean afterRemovePasswordProcessing;
	public static boolean passwordFlag;

	/** Home "+": set while the image picker opened from MainActivity is on screen. */
	public static boolean isImporting;
	/** The image picker's Done shows an interstitial first (one-shot), then completes the selection. */
	public static boolean showAdBeforeNext;
	/** Read by the splash's ad callback when the interstitial is dismissed. */
	public static boolean adsReady;

	/** Title and source ("tool") that FilePreviewActivity shows for the PDF it opens. */
	public static String actionMessage = "";
	public static String actionType = "";

	public static boolean isPrinting;

	public static final ArrayList<SplitDataModel> selectedItems = new ArrayList<>();

	public static final ArrayList<AllFileModel> searchResults = new ArrayList<>();

	public static final ArrayList pendingItems = new ArrayList();

	public static final LinkedHashSet uniquePaths = new LinkedHashSet();

	/**
	 * Entries are removed by path when a merge item is removed.
	 */
	public static final ArrayList<Triple<Integer, String, String>> selectedFiles = new ArrayList<>();

	public static String lastFolder = "";
	public static String lastName = "";
	public static String lastPath = "";
	public static String lastTitle = "";

	public static final ArrayList<String> pdfPaths = new ArrayList<>();

	public static final String languageCode;

	static {
		new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
		String language = Locale.getDefault().getLanguage();
		Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
		// Captured once at class load. Later locale changes are not reflected.
		languageCode = language;
	}

	public static Context appContext() {
		Context context = appContext;
		if (context != null) {
			return context;
		}
		Intrinsics.throwUninitializedPropertyAccessException("appContext");
		throw null;
	}

	/**
	 * initDatabase() must run first, or this throws.
	 */
	public static DocumentInfoViewModel documentViewModel() {
		DocumentInfoViewModel documentInfoViewModel = documentViewModel;
		if (documentInfoViewModel != null) {
			return documentInfoViewModel;
		}
		Intrinsics.throwUninitializedPropertyAccessException("documentviewModelGlobal");
		throw null;
	}

	public static Drawable scrollDrawable() {
		Context context = appContext();
		return ContextCompat.getDrawable(context, R.drawable.scroll_style);
	}

	/**
	 * Requires appContext. Each call builds a new view model and replaces the previous one.
	 */
	public static void initDatabase() {
		DocumentDao documentInfoDao = AppDatabase.companion.getInstance(appContext()).getDocumentInfoDao();
		documentViewModel = new DocumentInfoViewModel(new DocumentInfoRepository(documentInfoDao));
	}

	/**
	 * Refills favoriteDocuments in place from allDocuments: the rows with isFavorite set, the flag
	 * that the Home list's star shows.
	 */
	public static void loadFavorites() {
		favoriteDocuments.clear();
		for (DocumentInfo documentInfo : allDocuments) {
			if (documentInfo.isFavorite) {
				favoriteDocuments.add(documentInfo);
			}
		}
	}

	/** Hides the navigation bar of a window's decor view; it comes back with a swipe. */
	public static void hideSystemBars(View decorView) {
		decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/** Lays a window's decor view out full screen, with the status bar hidden. */
	public static void setImmersive(View decorView) {
		decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
	}

	/**
	 * Input made only of spaces counts as blank. An empty string also returns false.
	 */
	public static boolean isNotBlank(String str) {
		Intrinsics.checkNotNullParameter(str, "str");
		return StringsKt.replace(str, " ", "", false).length() > 0;
	}

	public static String cleanFileName(String str) {
		Intrinsics.checkNotNullParameter(str, "inputString");
		// Input that fails the ".pdf" check is returned unchanged.
		if (!StringsKt.endsWith(str, ".pdf", true)) {
			return str;
		}
		return StringsKt.substringBeforeLast(str, ".", str);
	}

	/**
	 * Meant to pair with animateFadeIn. Both run 400 ms from zero, so the view grows and fades in
	 * together.
	 */
	public static void animateScaleIn(View view) {
		ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f)).setDuration(400L);
		duration.setInterpolator(new FastOutSlowInInterpolator());
		duration.start();
	}

	public static void animateFadeIn(View view) {
		ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)).setDuration(400L);
		duration.setInterpolator(new FastOutSlowInInterpolator());
		duration.start();
	}

	public static void animateScaleOutAndRun(View view, final Function0 action) {
		Intrinsics.checkNotNullParameter(view, "view");
		// Alpha ends at 0.2, not 0. The action also runs if the animation is cancelled, because
		// cancel still triggers onAnimationEnd.
		ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.0f), PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.2f)).setDuration(250L);
		duration.setInterpolator(new FastOutSlowInInterpolator());
		// Runs the action once the view has shrunk away.
		duration.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationEnd(Animator animator) {
				Intrinsics.checkNotNullParameter(animator, "animation");
				action.invoke();
			}
		});
		duration.start();
	}

	public static void restrictFileNameChars(EditText editText) {
		// Replaces any filters already set on the field. The listed characters are those Windows
		// forbids in file names.
		editText.setFilters(new InputFilter[]{new MaxLengthCharFilter(new char[]{'<', '>', ':', '\"', '/', '\\', '|', '?', '*'})});
	}
}
