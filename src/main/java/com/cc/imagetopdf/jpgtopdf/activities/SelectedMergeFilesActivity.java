package com.cc.imagetopdf.jpgtopdf.activities;

import androidx.appcompat.app.AppCompatActivity;
import android.app.ProgressDialog;

// Phase 2: screen to be completed
public class SelectedMergeFilesActivity extends AppCompatActivity {

    /** The merge's progress dialog; MergePdfClickListener opens it, the merge job closes it. */
    public ProgressDialog progressDialog;
}
