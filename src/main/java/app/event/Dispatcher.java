package app.event;

import com.cc.imagetopdf.jpgtopdf.activities.SwitchCallback;

import delivery.EventChannel;

/**
 * Opens an EventChannel by name, encoding and transformer. connectLegacy is deprecated.
 */
public interface Dispatcher {
  EventChannel connect(
      String name, Encoding encoding, Transformer transformer);

  @Deprecated
  EventChannel connectLegacy(SwitchCallback callback);
}
