/*
 * Responds to a choice in the page-size dropdown of SwapImageActivity by updating the activity's
 * label and its stored page size. Each position from 0 to 9 writes a label string into
 * pageSettingText, colours it BaseBlue and hides pageSettingSmallText. It then stores a
 * com.lowagie PageSize rectangle in the activity's ioDispatcher field. isFirstLaunch becomes true
 * only for position 1 (auto fit) and false for every other handled position. Whatever the
 * position, lastIndex records it at the end. pageSettingText and pageSettingSmallText must be set
 * on the activity before a selection arrives, or the matching branch throws
 * UninitializedPropertyAccessException.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cc.imagetopdf.jpgtopdf.R;

import androidx.core.content.ContextCompat;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

import kotlin.jvm.internal.Intrinsics;

public final class PageSettingSelectListener implements AdapterView.OnItemSelectedListener {
    /**
     * Activity whose views and page fields every selection updates; assigned only in the
     * constructor.
     */
    public final SwapImageActivity activity;

    /**
     * A cleared selection leaves the previous label, page size, isFirstLaunch and lastIndex
     * unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Binds the listener to one activity; it holds no other state.
     */
    public PageSettingSelectListener(SwapImageActivity swapImageActivity) {
        this.activity = swapImageActivity;
    }

    /**
     * The branches are separate ifs, not else-ifs, but each tests a distinct position, so at most
     * one runs. A position outside 0 to 9 runs none of them, and only lastIndex changes.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i5, long j5) {
        // Throws if parent is null, before anything on the activity is touched.
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        // A4 default. Both position 0 and position 1 store this same rectangle, so those two
        // entries differ only in the isFirstLaunch flag they leave behind.
        Rectangle pageSettings = PageSize.A4;
        // Position 0: the A4 label and PageSize.A4, 595 by 842 points, with isFirstLaunch cleared.
        if (i5 == 0) {
            // pageSettingText is checked twice per branch. If the second check or the small-text
            // check throws, the label text has already changed but the activity's page fields have
            // not been written.
            TextView textView = this.activity.pageSettingText;
            if (textView != null) {
                // The label comes from the activity's string resources, so it follows the app's
                // current locale.
                textView.setText(this.activity.getString(R.string.a4));
                TextView textView2 = this.activity.pageSettingText;
                if (textView2 != null) {
                    textView2.setTextColor(ContextCompat.getColor(this.activity, R.color.BaseBlue));
                    View view2 = this.activity.pageSettingSmallText;
                    if (view2 != null) {
                        // 8 is View.GONE; every handled position hides the small caption in the
                        // same way.
                        view2.setVisibility(8);
                        // The page fields are written only after all three view lookups in the
                        // branch succeed.
                        this.activity.isFirstLaunch = false;
                        this.activity.ioDispatcher = pageSettings;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
        }
        // Position 1, auto fit: the only branch that sets isFirstLaunch true. It still stores the
        // A4 rectangle in ioDispatcher.
        if (i5 == 1) {
            TextView textView3 = this.activity.pageSettingText;
            if (textView3 != null) {
                textView3.setText(this.activity.getString(R.string.auto_fit));
                TextView textView4 = this.activity.pageSettingText;
                if (textView4 != null) {
                    textView4.setTextColor(ContextCompat.getColor(this.activity, R.color.BaseBlue));
                    View view3 = this.activity.pageSettingSmallText;
                    if (view3 != null) {
                        view3.setVisibility(8);
                        // Picking any other handled position afterwards sets this back to false.
                        this.activity.isFirstLaunch = true;
                        this.activity.ioDispatcher = pageSettings;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
        }
        // Position 2: the A3 label and PageSize.A3.
        if (i5 == 2) {
            TextView textView5 = this.activity.pageSettingText;
            if (textView5 != null) {
                textView5.setText(this.activity.getString(R.string.a3));
                TextView textView6 = this.activity.pageSettingText;
                if (textView6 != null) {
                    textView6.setTextColor(ContextCompat.getColor(this.activity, R.color.BaseBlue));
                    View view4 = this.activity.pageSettingSmallText;
                    if (view4 != null) {
                        view4.setVisibility(8);
                        // Written before isFirstLaunch here, unlike the other branches. Nothing
                        // reads either field between the two writes, so the order has no visible
                        // effect.
                        this.activity.ioDispatcher = PageSize.A3;
                        this.activity.isFirstLaunch = false;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
        }
        // Position 3: the A5 label and PageSize.A5.
        if (i5 == 3) {
            TextView textView7 = this.activity.pageSettingText;
            if (textView7 != null) {
                textView7.setText(this.activity.getString(R.string.a5));
                TextView textView8 = this.activity.pageSettingText;
                if (textView8 != null) {
                    textView8.setTextColor(ContextCompat.getColor(this.activity, R.color.BaseBlue));
                    View view5 = this.activity.pageSettingSmallText;
                    if (view5 != null) {
                        view5.setVisibility(8);
                        this.activity.isFirstLaunch = false;
                        this.activity.ioDispatcher = PageSize.A5;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
        }
        // Position 4: the B4 label and PageSize.B4.
        if (i5 == 4) {
            TextView textView9 = this.activity.pageSettingText;
            if (textView9 != null) {
                textView9.setText(this.activity.getString(R.string.b4));
                TextView textView10 = this.activity.pageSettingText;
                if (textView10 != null) {
                    textView10.setTextColor(ContextCompat.getColor(this.activity, R.color.BaseBlue));
                    View view6 = this.activity.pageSettingSmallText;
                    if (view6 != null) {
                        view6.setVisibility(8);
                        this.activity.isFirstLaunch = false;
                        this.activity.ioDispatcher = PageSize.B4;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
        }
        // Position 5: the B5 label and PageSize.B5.
        if (i5 == 5) {
            TextView textView11 = this.activity.pageSettingText;
            if (textView11 != null) {
                textView11.setText(this.activity.getString(R.string.b5));
                TextView textView12 = this.activity.pageSettingText;
                if (textView12 != null) {
                    textView12.setTextColor(ContextCompat.getColor(this.activity, R.color.BaseBlue));
                    View view7 = this.activity.pageSettingSmallText;
                    if (view7 != null) {
                        view7.setVisibility(8);
                        this.activity.isFirstLaunch = false;
                        this.activity.ioDispatcher = PageSize.B5;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
        }
        // Position 6: the letter label and PageSize.LETTER.
        if (i5 == 6) {
            TextView textView13 = this.activity.pageSettingText;
            if (textView13 != null) {
                textView13.setText(this.activity.getString(R.string.letter));
                TextView textView14 = this.activity.pageSettingText;
                if (textView14 != null) {
                    textView14.setTextColor(ContextCompat.getColor(this.activity, R.color.BaseBlue));
                    View view8 = this.activity.pageSettingSmallText;
                    if (view8 != null) {
                        view8.setVisibility(8);
                        this.activity.isFirstLaunch = false;
                        this.activity.ioDispatcher = PageSize.LETTER;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
        }
        // Position 7: the legal label and PageSize.LEGAL.
        if (i5 == 7) {
            TextView textView15 = this.activity.pageSettingText;
            if (textView15 != null) {
                textView15.setText(this.activity.getString(R.string.legal));
                TextView textView16 = this.activity.pageSettingText;
                if (textView16 != null) {
                    textView16.setTextColor(ContextCompat.getColor(this.activity, R.color.BaseBlue));
                    View view9 = this.activity.pageSettingSmallText;
                    if (view9 != null) {
                        view9.setVisibility(8);
                        this.activity.isFirstLaunch = false;
                        this.activity.ioDispatcher = PageSize.LEGAL;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
        }
        // Position 8: PageSize.EXECUTIVE, labelled from the string resource named exuctive.
        if (i5 == 8) {
            TextView textView17 = this.activity.pageSettingText;
            if (textView17 != null) {
                textView17.setText(this.activity.getString(R.string.exuctive));
                TextView textView18 = this.activity.pageSettingText;
                if (textView18 != null) {
                    textView18.setTextColor(ContextCompat.getColor(this.activity, R.color.BaseBlue));
                    View view10 = this.activity.pageSettingSmallText;
                    if (view10 != null) {
                        view10.setVisibility(8);
                        this.activity.isFirstLaunch = false;
                        this.activity.ioDispatcher = PageSize.EXECUTIVE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
        }
        // Position 9: the business_card label maps to PageSize.ID_1.
        if (i5 == 9) {
            TextView textView19 = this.activity.pageSettingText;
            if (textView19 != null) {
                textView19.setText(this.activity.getString(R.string.business_card));
                TextView textView20 = this.activity.pageSettingText;
                if (textView20 != null) {
                    textView20.setTextColor(ContextCompat.getColor(this.activity, R.color.BaseBlue));
                    View view11 = this.activity.pageSettingSmallText;
                    if (view11 != null) {
                        view11.setVisibility(8);
                        this.activity.isFirstLaunch = false;
                        this.activity.ioDispatcher = PageSize.ID_1;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
        }
        // Recorded after the branches, even for positions outside 0 to 9 that changed nothing
        // else; an exception thrown inside a branch skips this write. Example: choosing position 3
        // leaves ioDispatcher as PageSize.A5, isFirstLaunch false and lastIndex 3.
        this.activity.lastIndex = i5;
    }
}
