package app.glidemodule;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Abstract base joining LibraryGlideModule behaviour with the AppliesOptions contract (Glide AppGlideModule).
 */
public abstract class GlideModuleBase extends AppGlideModule {}
