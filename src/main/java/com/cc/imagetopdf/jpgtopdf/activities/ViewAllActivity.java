package com.cc.imagetopdf.jpgtopdf.activities;

import androidx.appcompat.app.AppCompatActivity;

// Reached by no code of the first commit; present so that its callers compile.
public class ViewAllActivity extends AppCompatActivity {
    public String imagePath = "";
    public String filePath = "";

    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int REQUEST_CODE;
}
