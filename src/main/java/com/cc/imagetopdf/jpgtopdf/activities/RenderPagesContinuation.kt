/*
 * Renders each page of an open PdfRenderer into an ARGB bitmap and appends it to the select-pages
 * activity's list, switching to the main thread for each append and adapter notification. Pages
 * are closed one by one, and a finally block closes the renderer even if rendering throws.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun renderPages(renderer: PdfRenderer, activity: SelectPagesActivity) {
        val pageCount = renderer.pageCount
        // A scale of 1 keeps the page's own size, so a 612 by 792 page yields a 612 by 792 bitmap.
        val scale = 1f
        try {
        for (i in 0 until pageCount) {
            val page = renderer.openPage(i)
            try {
            // Important: the destination bitmap must be ARGB (not RGB).
            val width = (page.width * scale).toInt()
            val height = (page.height * scale).toInt()
            val bitmap = Bitmap.createBitmap(
                width, height,
                Bitmap.Config.ARGB_8888
            )
            page.render(
                bitmap, Rect(
                    0, 0,
                    width, height
                ),
                null,
                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )
            withContext(Dispatchers.Main) {
                activity.bitmaps.add(bitmap)
                activity.selectPagesAdapter.notifyItemRangeInserted(activity.bitmaps.size - 1, 1)
            }
            } finally {
                page.close()
            }
        }
        } finally {
            renderer.close()
        }
    }
