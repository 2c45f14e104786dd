/*
 * Adds nothing to AppGlideModule; concrete app modules extend it to configure Glide.
 */
package app.glidemodule;

import com.bumptech.glide.module.AppGlideModule;

public abstract class GlideModuleBase extends AppGlideModule {}
