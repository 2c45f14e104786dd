package ads.core;

/**
 * Deprecated interface that adds no members to AdTargeting, only a second name for it.
 */
@Deprecated
public interface LegacyAdTargeting extends AdTargeting {}
