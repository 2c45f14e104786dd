package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The three slots are untyped, and what they hold depends on which constructor was used. Each
 * method casts them to the types its matching constructor stores. Calling a method on an instance
 * built by another constructor throws ClassCastException.
 */
public final class AdEngineProvider
{
  public Object first;
  public Object second;
  public Object third;
  
  public AdEngineProvider(RelativeLayout first, TextView second, TextView third)
  {
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
  /**
   * Values 1 to 5 give "h", "bb", "cc", "cb" and "ac". Every other value, including 0 and
   * negatives, gives "u".
   */
  public static String typeName(int value)
  {
    return (value - 1) != 0 ? (value - 1) != 1 ? (value - 1) != 2 ? (value - 1) != 3 ? (value - 1) != 4 ? "u" : "ac" : "cb" : "cc" : "bb" : "h";
  }

}
