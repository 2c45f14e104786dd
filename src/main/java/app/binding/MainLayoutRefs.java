/*
 * Holds direct references to the main screen's views: root, header, toolbar with its title, a
 * bottom navigation bar and four frame containers. The constructor assigns them once into final
 * fields.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainLayoutRefs {
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final LinearLayout headerLayout;
    public final BottomNavigationView bottomNav;
    /**
     * These four containers share one type, so only the constructor's argument order keeps each
     * one on its matching field.
     */
    public final FrameLayout homeContainer;
    public final FrameLayout searchContainer;
    public final FrameLayout libraryContainer;
    public final FrameLayout settingsContainer;
    public final RelativeLayout toolbar;
    public final TextView toolbarTitle;

    public MainLayoutRefs(RelativeLayout root, TextView title, LinearLayout header, BottomNavigationView nav, FrameLayout homeFrame, FrameLayout searchFrame,
            FrameLayout libraryFrame, FrameLayout settingsFrame, RelativeLayout toolbarLayout, TextView toolbarTitleView) {
        this.rootLayout = root;
        this.titleView = title;
        this.headerLayout = header;
        this.bottomNav = nav;
        this.homeContainer = homeFrame;
        this.searchContainer = searchFrame;
        this.libraryContainer = libraryFrame;
        this.settingsContainer = settingsFrame;
        this.toolbar = toolbarLayout;
        this.toolbarTitle = toolbarTitleView;
    }
}
