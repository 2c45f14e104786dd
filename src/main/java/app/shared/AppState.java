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

import gg.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide static state shared by all screens. Nothing here is synchronized.
 */
public final class AppState {
	public static a7.a adLoader;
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
	public static File currentFile;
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
	/**
	 * Starts as null, unlike documentCache, so readers must handle null.
	 */
	public static List<DocumentInfo> documents = null;
	public static ArrayList<String> selectedPaths = new ArrayList<>();

	public static final ArrayList<Integer> selectedPositions = new ArrayList<>();

	public static final ArrayList<AllFileModel> recentFiles = new ArrayList<>();

	public static final ArrayList<AllFileModel> protectedFiles = new ArrayList<>();

	public static final ArrayList<SplitDataModel> splitItems = new ArrayList<>();

	public static final ArrayList<AllFileModel> searchResults = new ArrayList<>();

	public static final ArrayList pendingItems = new ArrayList();

	public static final LinkedHashSet uniquePaths = new LinkedHashSet();

	/**
	 * Entries are removed by path when a merge item is removed.
	 */
	public static final ArrayList<uf.f_2<Integer, String, String>> positionPathList = new ArrayList<>();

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
		j_2.e(language, "getDefault().language");
		// Captured once at class load. Later locale changes are not reflected.
		languageCode = language;
	}

	public static Context appContext() {
		Context context = appContext;
		if (context != null) {
			return context;
		}
		j_2.m("appContext");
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
		j_2.m("documentviewModelGlobal");
		throw null;
	}

	public static Drawable scrollDrawable() {
		Context context = appContext();
		Object lock = e0.a.a_4;
		return e0.a.c_2.b(context, R.drawable.scroll_style);
	}

	/**
	 * Requires appContext. Each call builds a new view model and replaces the previous one.
	 */
	public static void initDatabase() {
		DocumentDao documentInfoDao = AppDatabase.companion.getInstance(appContext()).getDocumentInfoDao();
		documentViewModel = new DocumentInfoViewModel(new DocumentInfoRepository(documentInfoDao));
	}

	/**
	 * Input made only of spaces counts as blank. An empty string also returns false.
	 */
	public static boolean isNotBlank(String str) {
		j_2.f(str, "str");
		return ng.i.h0(str, " ", "").length() > 0;
	}

	public static String stripPdfExtension(String str) {
		j_2.f(str, "inputString");
		// Input that fails the ".pdf" check is returned unchanged.
		if (!ng.i.d0(str, ".pdf", true)) {
			return str;
		}
		return ng.n_2.G0(str);
	}

	/**
	 * Meant to pair with animateFadeIn. Both run 400 ms from zero, so the view grows and fades in
	 * together.
	 */
	public static void animateScaleIn(View view) {
		ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f)).setDuration(400L);
		duration.setInterpolator(new f1.c_2());
		duration.start();
	}

	public static void animateFadeIn(View view) {
		ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)).setDuration(400L);
		duration.setInterpolator(new f1.c_2());
		duration.start();
	}

	public static void animateScaleOutAndRun(View view, final fg.a action) {
		j_2.f(view, "view");
		// Alpha ends at 0.2, not 0. The action also runs if the animation is cancelled, because
		// cancel still triggers onAnimationEnd.
		ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.0f), PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.2f)).setDuration(250L);
		duration.setInterpolator(new f1.c_2());
		// Runs the action once the view has shrunk away.
		duration.addListener(new AnimatorListenerAdapter() {
			@Override
			public final void onAnimationEnd(Animator animator) {
				j_2.f(animator, "animation");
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
