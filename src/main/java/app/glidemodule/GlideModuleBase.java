package app.glidemodule;

/**
 * Abstract base joining ModuleBase behaviour with the ModuleInterface contract.
 */
public abstract class GlideModuleBase extends ModuleBase implements ModuleInterface {}
