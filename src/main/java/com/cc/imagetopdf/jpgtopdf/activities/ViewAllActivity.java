package com.cc.imagetopdf.jpgtopdf.activities;

import androidx.appcompat.app.AppCompatActivity;

// Reached by no code of the first commit; present so that its callers compile.
public class ViewAllActivity extends AppCompatActivity {
    public String imagePath = "";
    public String filePath = "";
}
