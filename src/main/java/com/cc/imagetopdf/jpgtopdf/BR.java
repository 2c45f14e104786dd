/*
 * Gives each data binding variable an int id, the form that setVariable and notifyPropertyChanged
 * take. The names are in alphabetical order and numbered from 1 up.
 */
package com.cc.imagetopdf.jpgtopdf;

/**
 * Ids of the data binding variables, as the data binding compiler numbers them (0 is every variable).
 */
public class BR {
    /**
     * Notifying _all refreshes every bound property at once.
     */
    public static final int _all = 0;
    public static final int backgroundResId = 1;
    public static final int columnCount = 2;
    public static final int countFormat = 3;
    public static final int empty = 4;
    public static final int expanded = 5;
    public static final int folder = 6;
    public static final int imageResId = 7;
    public static final int imageUri = 8;
    public static final int imageUris = 9;
    public static final int item = 10;
    public static final int label = 11;
    public static final int loading = 12;
    public static final int maxCount = 13;
    public static final int muted = 14;
    public static final int pickerState = 15;
    public static final int playing = 16;
    public static final int position = 17;
    public static final int query = 18;
    public static final int selected = 19;
    public static final int selection = 20;
    public static final int selectionMode = 21;
    public static final int showControls = 22;
    public static final int state = 23;
    public static final int title = 24;
    public static final int url = 25;
    /**
     * Each id is tied to its name's place in alphabetical order, so callers pass these constants
     * rather than literal numbers.
     */
    public static final int visible = 26;
}
