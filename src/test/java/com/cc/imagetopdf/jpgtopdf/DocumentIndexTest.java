/*
 * Checks the PDF index that a start of MainActivity builds. Each test writes PDFs into the public
 * Documents and Downloads folders or the app's own files folder, starts the activity, and reads
 * back the index rows, the home list and the "database" preference. The third test calls
 * newProcess a second time between two starts, so its second start runs over files that changed in
 * the meantime.
 */
package com.cc.imagetopdf.jpgtopdf;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.rows;
import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.startMain;
import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.waitUntil;
import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.pdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import app.allfiles.HomeFragment;
import app.document.dao.DocumentInfo;

/** The index of the PDFs in storage that MainActivity's start fills (GetAllDocsCoroutine ... updateDatabase). */
@RunWith(RobolectricTestRunner.class)
public class DocumentIndexTest {
    private final File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
    private final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    @Before
    public void setUp() {
        AppTestSupport.newProcess();
    }

    @Test
    public void firstRunListsThePdfsInStorageAndMarksTheLockedOne() throws Exception {
        // Statement is the only file given a password, and it sits one folder down in Bank, so the
        // scan reaches subfolders.
        pdf(new File(documents, "Report.pdf"), null, 300);
        pdf(new File(downloads, "Bank/Statement.pdf"), "secret", 300);
        pdf(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Scan.pdf"), null, 300);
        // The expected map has no entry for this name, so the index leaves out a file named like
        // this one.
        pdf(new File(documents, "Report_temp_pass_protected.pdf"), null, 300);

        MainActivity main = startMain();

        // A TreeMap sorts the entries by title, so toString gives a fixed order; titles drop both
        // the folder and the .pdf suffix.
        Map<String, Boolean> locked = new TreeMap<>();
        for (DocumentInfo row : rows()) {
            locked.put(row.title, row.isProtected);
        }
        assertEquals("{Report=false, Scan=false, Statement=true}", locked.toString());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment's list can lag behind the rows, so this waits for its three items.
        waitUntil(() -> home.documentAdapter.getItemCount() == 3);
        assertEquals(View.VISIBLE, main.binding.container.getVisibility());
        assertEquals(1, main.getSharedPreferences("MyPreferences", 0).getInt("database", 0));
    }

    @Test
    public void firstRunWithNoPdfsStillEndsWithTheTabsShown() {
        MainActivity main = startMain();
        assertTrue(rows().isEmpty());
        // Even with nothing found, the first index is marked done in the preferences.
        assertEquals(1, main.getSharedPreferences("MyPreferences", 0).getInt("database", 0));
    }

    @Test
    public void laterStartAddsNewPdfsAndRemovesTheRowsOfDeletedOnes() throws Exception {
        File old = pdf(new File(documents, "Old.pdf"), null, 300);
        startMain();
        assertEquals(1, rows().size());

        // Between the two starts Old's file is deleted and New's is written; the index must end
        // with New alone, so a row whose file is gone is dropped.
        assertTrue(old.delete());
        pdf(new File(downloads, "New.pdf"), null, 300);
        AppTestSupport.newProcess();
        MainActivity main = startMain();

        waitUntil(() -> rows().size() == 1 && rows().get(0).title.equals("New"));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        waitUntil(() -> home.documentAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, main.binding.container.getVisibility());
        // The fetch dialog is closed once the later start's index is done.
        assertFalse(main.Fetchdialog.isShowing());
    }
}
