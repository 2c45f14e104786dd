/*
 * Obtains a Transport by name, encoding and transformer, or through a deprecated callback-based
 * variant.
 */
package app.event;

import com.cc.imagetopdf.jpgtopdf.activities.SwitchCallback;

import com.google.android.datatransport.Transport;

public interface Dispatcher {
  Transport connect(
      String name, Encoding encoding, Transformer transformer);

  @Deprecated
  Transport connectLegacy(SwitchCallback callback);
}
