package ads.core;

import client.VideoControllerHandle;

/**
 * An interface for classes that have a videoController getter method
 */
public interface VideoControllerHolder {
    /**
     * This is the single abstract method, so a lambda can implement this interface.
     */
    VideoControllerHandle getVideoController();
}
