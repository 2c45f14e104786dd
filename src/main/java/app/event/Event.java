/*
 * Immutable event holding a non-null payload, a priority and a code that is always null. equals
 * accepts any datatransport Event and compares through its getters, so it can match another
 * implementation that holds the same values.
 */
package app.event;

import com.google.android.datatransport.Priority;

public final class Event<T> extends com.google.android.datatransport.Event<T> {
  public final Integer code = null;
  public final T payload;
  public final Priority priority;

  public Event(Object payload, Priority priority) {
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    // The cast is unchecked, so a payload of the wrong type fails only later, where T is used.
    this.payload = (T) payload;
    this.priority = priority;
  }

  @Override
  public final Integer getCode() {
    return code;
  }

  @Override
  public final T getPayload() {
    return payload;
  }

  @Override
  public final Priority getPriority() {
    return priority;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof com.google.android.datatransport.Event) {
      com.google.android.datatransport.Event<?> other = (com.google.android.datatransport.Event<?>) o;
      Integer thisCode = code;
      if (thisCode == null ? other.getCode() == null : thisCode.equals(other.getCode())) {
        Object otherPayload = other.getPayload();
        if (payload.equals(otherPayload) && priority.equals(other.getPriority())) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    Integer thisCode = code;
    // Uses the same fields as equals, so equal events hash alike. With code null the first term is
    // 0 ^ 0xf4243, and each step then multiplies by 1000003 and XORs in the next field's hash.
    return (((thisCode == null ? 0 : thisCode.hashCode()) ^ 0xf4243) * 1000003 ^ payload.hashCode()) * 1000003 ^ priority.hashCode();
  }

  @Override
  public final String toString() {
    return "Event{code=" + code + ", payload=" + payload + ", priority=" + priority + "}";
  }
}
