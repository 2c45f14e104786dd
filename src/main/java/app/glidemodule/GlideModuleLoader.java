/*
 * Creates a GlideModule by reflection from a fully qualified class name, using the class's
 * no-argument constructor. Every failure is rethrown as an unchecked exception that names the
 * class or the object found.
 */
package app.glidemodule;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

/**
 * Instantiates a {@link GlideModule} implementation from its class name.
 */
@Deprecated
public final class GlideModuleLoader {
  /**
   * A missing class becomes an IllegalArgumentException. Reflective failures and instances that
   * are not GlideModules become RuntimeExceptions.
   */
  public static GlideModule instantiate(String className) {
    Class<?> clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module = null;
    try {
      module = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      throwInstantiationError(clazz, e);
    } catch (IllegalAccessException e) {
      throwInstantiationError(clazz, e);
    } catch (NoSuchMethodException e) {
      throwInstantiationError(clazz, e);
    } catch (InvocationTargetException e) {
      throwInstantiationError(clazz, e);
    }

    // Module cannot be null here, because each catch calls a method that always throws. The check
    // rejects classes that load but do not implement GlideModule.
    if (!(module instanceof GlideModule)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }
    return (GlideModule) module;
  }

  /**
   * Declared void although it always throws. The compiler cannot see that, which is why module
   * starts as null in instantiate.
   */
  public static void throwInstantiationError(Class<?> module, ReflectiveOperationException e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + module, e);
  }

}
