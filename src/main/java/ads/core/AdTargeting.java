/*
 * Read-only view of an ad request's targeting data: demographics, keywords, and flags for test
 * devices and child or family audiences.
 */
package ads.core;

import java.util.Date;
import java.util.Set;

/**
 * Targeting parameters of an ad request.
 */
@Deprecated
public interface AdTargeting {

    @Deprecated
    Date getBirthday();

    int getGender();

    Set<String> getKeywords();

    @Deprecated
    boolean isTestDevice();

    @Deprecated
    int getTagForChildDirected();

    boolean isDesignedForFamilies();
}
