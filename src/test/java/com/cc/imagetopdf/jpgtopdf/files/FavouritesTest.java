/*
 * Tests favourites: a document starred from MainActivity's Home tab and opened through the
 * Favourites screen reached from the Settings tab. setUp starts MainActivity with two PDFs and
 * keeps the Home fragment and alpha's file. alpha is Home's first row. starAndOpenFavourites stars
 * that row, waits until both the stored record and Home's list show the star, then opens
 * Favourites in container3. The tests check that starring and unstarring, and each popup action
 * taken from Favourites, reach the file, the store, the favourites stream and Home's grid alike.
 */
package com.cc.imagetopdf.jpgtopdf.files;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.lowagie.text.exceptions.BadPasswordException;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.allfiles.FavoritesFragment;
import app.allfiles.HomeFragment;
import app.allfiles.SettingsFragment;
import app.document.dao.DocumentInfo;
import app.pdf.password.FavoritesAdapter;
import app.shared.AppState;

/** Favourites: the documents starred on MainActivity's Home tab, opened from its Settings tab, and the actions of their rows. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
	private MainActivity main;
	private HomeFragment home;
	private File alpha;

	@Before
	public void setUp() throws Exception {
		oneStorageRoot();
		newProcess();
		main = startMainWithTwoPdfs();
		home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
		alpha = storage("Documents/alpha.pdf");
	}

	/** Stars Home's first row and opens Favourites from the Settings tab. */
	private FavoritesFragment starAndOpenFavourites() {
		rowView(home.binding.recyclerView, 0).findViewById(R.id.fav).performClick();
		// Both the stored record and Home's adapter must show the star before the tab switches, or
		// Favourites could load before the change is saved.
		waitUntil(() -> row(alpha.getPath()).isFavorite && home.documentAdapter.getCurrentList().get(0).isFavorite);
		SettingsFragment settings = tab(main, R.id.profile, R.id.container3);
		settings.binding.relFav.performClick();
		// The fragment swap in container3 happens asynchronously, so the test waits until a
		// FavoritesFragment sits there before casting.
		waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container3) instanceof FavoritesFragment);
		return (FavoritesFragment) main.getSupportFragmentManager().findFragmentById(R.id.container3);
	}

	@Test
	public void starThenUnstarMovesADocumentInAndOutOfFavourites() {
		FavoritesFragment favourites = starAndOpenFavourites();
		assertEquals(Collections.singletonList("alpha"), titles(favourites.recyclerView));
		// The view model's favourites stream holds the starred row too.
		LiveData<List<DocumentInfo>> starred = AppState.documentViewModel().getFavoriteDocuments();
		// The no-op observer keeps the stream active for main's lifecycle, since LiveData may hold
		// no value until it has an active observer. The wait then expects exactly one entry,
		// alpha.
		starred.observe(main, documents -> {});
		waitUntil(() -> starred.getValue() != null && starred.getValue().size() == 1 && starred.getValue().get(0).path.equals(alpha.getPath()));
		// Clicking the row's file area opens the document, with its path in the "filepdf" extra.
		rowView(favourites.recyclerView, 0).findViewById(R.id.file_pdf).performClick();
		assertEquals(alpha.getPath(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("filepdf"));

		// Unstarring from Favourites must also clear the star on Home's row. The list then empties
		// and shows the empty-state layout.
		rowView(favourites.recyclerView, 0).findViewById(R.id.fav).performClick();
		waitUntil(() -> !row(alpha.getPath()).isFavorite && !home.documentAdapter.getCurrentList().get(0).isFavorite);
		assertEquals(0, favourites.recyclerView.getAdapter().getItemCount());
		assertEquals(View.VISIBLE, favourites.emptyFavLayout.getVisibility());

		// The back icon returns container3 to the Settings fragment.
		favourites.binding.imageView.performClick();
		waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container3) instanceof SettingsFragment);
	}

	@Test
	public void popupSharesLocksUnlocksAndDeletes() throws Exception {
		FavoritesFragment favourites = starAndOpenFavourites();
		RecyclerView list = favourites.recyclerView;
		FavoritesAdapter adapter = (FavoritesAdapter) list.getAdapter();

		// In this popup the second entry shares, the fourth locks, the fifth unlocks and the first
		// deletes. The popup is reopened from the row's icon before each entry.
		rowView(list, 0).findViewById(R.id.icman).performClick();
		tapPopup(adapter.popupWindow, R.id.btn2);
		Intent share = shadowOf(favourites.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", share.getType());

		rowView(list, 0).findViewById(R.id.icman).performClick();
		tapPopup(adapter.popupWindow, R.id.btn4);
		answerDialog(R.id.rename_edt, "pw");
		waitUntil(() -> row(alpha.getPath()).isProtected);
		// After locking, the file opens with "pw" and throws BadPasswordException without a
		// password, so the file itself is encrypted.
		assertEquals(1, pageWidths(alpha, "pw").length);
		assertThrows(BadPasswordException.class, () -> pageWidths(alpha, null));

		rowView(list, 0).findViewById(R.id.icman).performClick();
		tapPopup(adapter.popupWindow, R.id.btn5);
		answerDialog(R.id.rename_edt, "pw");
		waitUntil(() -> !row(alpha.getPath()).isProtected);
		assertEquals(1, pageWidths(alpha, null).length);

		rowView(list, 0).findViewById(R.id.icman).performClick();
		tapPopup(adapter.popupWindow, R.id.btn1);
		// Confirming delete removes the file and its stored record and empties Favourites. Home's
		// grid is then left with beta only.
		ShadowDialog.getLatestDialog().findViewById(R.id.deletepdf).performClick();
		waitUntil(() -> row(alpha.getPath()) == null);
		assertFalse(alpha.exists());
		assertEquals(0, list.getAdapter().getItemCount());
		waitUntil(() -> titles(home.binding.recyclerView).equals(Arrays.asList("beta")));
	}
}
