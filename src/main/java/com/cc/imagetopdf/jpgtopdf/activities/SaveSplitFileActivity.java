package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.cc.imagetopdf.jpgtopdf.databinding.ActivitySaveSplitFileBinding;

// Phase 2: screen to be completed
public class SaveSplitFileActivity extends AppCompatActivity {
    public ActivitySaveSplitFileBinding binding;
    /** Path and name of the split result the screen's buttons act on; a rename updates both. */
    public String singleFilePath;
    public String singleFileName;

    /** Opens the file in ViewPdf, which reads the path from the "filepdf" extra. */
    public final void openFile(String path) {
        Intent intent = new Intent(this, ViewPdf.class);
        intent.putExtra("filepdf", path);
        startActivity(intent);
    }

    // Phase 2: the screen's save button.
    public final void handleSaveClick() {
    }

    // Phase 2: the screen's second save control.
    public final void onSaveClicked() {
    }

    /** The path the save button acts on. */
    public String filePath;

    // Phase 2: the save button (ViewClickDispatcher kind 4) hands it filePath.
    public final void saveSplitFile(String path) {
    }

    /** Read by the merged listeners (R8 class-init markers); no meaning of their own. */
    public static int CLASS_INIT;
    public static int INIT_MARKER;
    public static int REQUEST_CODE;
}
