/*
 * Empty deprecated interface that declares no methods for implementers.
 */
package app.compat;

@Deprecated
public interface DeprecatedMarker {
}
