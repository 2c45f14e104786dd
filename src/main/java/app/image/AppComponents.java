/*
 * Immutable holder that keeps the image header parsers, initializer, resource source and content
 * resolver together, as they are passed in.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import app.imagemodule.ImageModule;
import app.imagesource.ImageResourceSource;

public final class AppComponents {

    static {
        // Runs once, when the class is first initialized and before any constructor; the instance
        // is not kept.
        new ImageModule();
    }

    public final ImageInitializer initializer;

    public final ImageResourceSource resourceSource;

    public final ContentResolver resolver;

    public final List<ImageHeaderParser> headerParsers;

    public AppComponents(List<ImageHeaderParser> headerParsers, ImageInitializer initializer, ImageResourceSource resourceSource, ContentResolver resolver) {
       this.initializer = initializer;
       this.resourceSource = resourceSource;
       this.resolver = resolver;
       this.headerParsers = headerParsers;
    }

}
