package com.cc.imagetopdf.jpgtopdf.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.FixedTypeAdapter;

/**
 * The Home tab's two-column grid. A smooth scroll ends with the target row at the top (FixedTypeAdapter).
 */
public class SmoothGridLayoutManager extends GridLayoutManager {
    public SmoothGridLayoutManager(Context context) {
        super(context, 2);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        FixedTypeAdapter scroller = new FixedTypeAdapter(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
