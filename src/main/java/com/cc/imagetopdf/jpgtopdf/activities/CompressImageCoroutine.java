/*
 * Loads an image from a content Uri, shrinks it and returns it as a JPEG-recompressed Bitmap, or
 * null on any failure. invoke builds a fresh instance through create and runs invokeSuspend. That
 * first reads only the image bounds and picks a power-of-two sample size from the activity's
 * maxPixelSize. It then decodes with ImageDecoder on API 28 and up or BitmapFactory below,
 * compresses the result to JPEG at the given quality and decodes those bytes back. Nothing here
 * switches threads, so the work runs on whichever dispatcher the caller chooses.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.cc.imagetopdf.jpgtopdf.activities.SwapImageActivity$compressImage1$2", f = "SwapImageActivity.kt", l = {}, m = "invokeSuspend")
public final class CompressImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured inputs that create copies into each new instance, so any added field must also be
    // passed there.
    public final Context context;
    public final Uri uri;
    public final SwapImageActivity activity;
    public final int quality;

    // Arity 2 matches invoke, which takes the scope and the continuation.
    public CompressImageCoroutine(int quality, Context context, Uri uri, SwapImageActivity swapImageActivity, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.activity = swapImageActivity;
        this.quality = quality;
    }

    // Each launch gets its own instance with the same context, Uri, activity and quality, bound to
    // the given completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CompressImageCoroutine coroutine = new CompressImageCoroutine(quality, this.context, this.uri, this.activity, completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; invokeSuspend receives Unit and ignores it beyond the
        // failure check.
        return ((CompressImageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        SwapImageActivity activity = this.activity;
        Uri uri = this.uri;
        Context context = this.context;
        // If the resumed value is a failed Result, its exception is rethrown here before any
        // decoding starts.
        ResultKt.throwOnFailure(object);
        Bitmap bitmap = null;
        try {
            // First pass only reads the image bounds
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;
            options.inJustDecodeBounds = true;
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            // With inJustDecodeBounds set, this returns no pixels and only fills outWidth and
            // outHeight; if the bounds cannot be read they stay non-positive, so the ratio below
            // stays 1.
            BitmapFactory.decodeStream(boundsStream, null, options);
            if (boundsStream != null) {
                boundsStream.close();
            }
            float width = options.outWidth;
            float height = options.outHeight;
            float maxSize = activity.maxPixelSize;
            float ratio;
            // Example: 4000x3000 with maxPixelSize 1000 gives ratio 4000/1000 = 4.0; 800x600 gives
            // 1.0 and no downsampling.
            if (!(width > maxSize) && !(height > maxSize)) {
                ratio = 1.0f;
            } else {
                ratio = (width > height ? width : height) / maxSize;
            }
            // This must be reset, or the second decode would again return only bounds and no
            // bitmap.
            options.inJustDecodeBounds = false;
            if (ratio > 1.0f) {
                // Double the sample size until it reaches the rounded ratio
                int target = MathKt.roundToInt(ratio);
                // Ends at the first power of two at or above the rounded ratio: ratio 3.0 steps 1,
                // 2, 4 and uses 4; ratio 4.0 also ends at 4.
                while (sampleSize < target) {
                    sampleSize *= 2;
                }
            }
            options.inSampleSize = sampleSize;
            Bitmap decoded;
            // Both branches decode with the sample size held in options.inSampleSize.
            if (Build.VERSION.SDK_INT >= 28) {
                ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
                Intrinsics.checkNotNullExpressionValue(source, "createSource(context.contentResolver, uri)");
                decoded = ImageDecoder.decodeBitmap(source, new ImageDecoder.OnHeaderDecodedListener() {
                    @Override
                    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source src) {
                        decoder.setTargetSampleSize(options.inSampleSize);
                    }
                });
            } else {
                // A new stream is opened because the bounds stream was read and closed.
                InputStream imageStream = context.getContentResolver().openInputStream(uri);
                decoded = BitmapFactory.decodeStream(imageStream, null, options);
                if (imageStream != null) {
                    imageStream.close();
                }
            }
            int quality = this.quality;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // If decoding gave null, nothing is written, and decodeByteArray below gets a
            // zero-length array and returns null.
            if (decoded != null) {
                decoded.compress(Bitmap.CompressFormat.JPEG, quality, output);
            }
            byte[] byArray = output.toByteArray();
            // Decoding the JPEG bytes makes the returned bitmap carry the compression loss for the
            // chosen quality (0 to 100).
            Bitmap compressed = BitmapFactory.decodeByteArray(byArray, 0, byArray.length);
            // The full decode is recycled only after its bytes are copied out; the returned bitmap
            // is a separate object.
            if (decoded != null) {
                decoded.recycle();
            }
            bitmap = compressed;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return bitmap;
    }
}
