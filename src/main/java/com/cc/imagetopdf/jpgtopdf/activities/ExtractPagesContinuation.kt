/*
 * Renders each page of an open PdfRenderer into a bitmap at the page's own size and appends it to
 * the extract-image activity's list on the main thread. Each page is closed after rendering, and
 * the renderer is closed when the loop ends or throws, so it cannot be reused afterwards.
 */
package com.cc.imagetopdf.jpgtopdf.activities

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun extractPages(renderer: PdfRenderer, extractImageActivity: ExtractImageActivity) {
        val pageCount = renderer.pageCount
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
                extractImageActivity.bitmaps.add(bitmap)
                // The bitmap was just appended, so its index is size minus one: the third page is
                // inserted at position 2.
                extractImageActivity.extractImagesAdapter.notifyItemRangeInserted(extractImageActivity.bitmaps.size - 1, 1)
            }
            } finally {
            page.close()
            }
        }
        } finally {
        renderer.close()
        }
    }
