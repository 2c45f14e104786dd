package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import com.google.android.gms.internal.ads.b90;
import com.google.android.gms.internal.ads.bs;
import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.ads.dr0;
import com.google.android.gms.internal.ads.g80;
import com.google.android.gms.internal.ads.if0;
import com.google.android.gms.internal.ads.je1;
import com.google.android.gms.internal.ads.nb1;
import com.google.android.gms.internal.ads.pe1;
import com.google.android.gms.internal.ads.v20;
import com.google.android.gms.internal.ads.yk;
import com.google.android.gms.internal.ads.zd1;

import config.ConfigHolder;
import holders.AppContextHolder;
import inject.Preconditions;
import logging.Logger;

*/
/**
 * The three slots are untyped, and what they hold depends on which constructor was used. Each
 * method casts them to the types its matching constructor stores. Calling a method on an instance
 * built by another constructor throws ClassCastException.
 */
public final class AdEngineProvider
  // Not built: library code that R8 merged into this class; its classes are not served here (see README).
  /*
  implements v20
  */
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
  
  // Not built: library code that R8 merged into this class; its classes are not served here (see README).
  /**
   * Only second and third go through checkRequirement. first is cast and passed on without a
   * check.
   */
  /*
  public final b90 buildComponent()
  {
    Preconditions.checkRequirement((if0)this.second, if0.class);
    Preconditions.checkRequirement((ConfigHolder)this.third, ConfigHolder.class);
    ConfigHolder config = (ConfigHolder)this.third;
    AppContextHolder contextHolder = new AppContextHolder();
    if0 second = (if0)this.second;
    g80 first = (g80)this.first;
    return new b90(first, config, contextHolder, second);
  }
  
  @Override
  public final void a()
  {
    // Setting g, calling s() and reporting the event all happen under the lock on state.a. The
    // event is sent only when yk.d is true and e is non-null.
    synchronized (((cs)this.third).a)
    {
      ((cs)this.third).g = 1;
      Logger.log("Failed loading new engine. Marking new engine destroyable.");
      ((bs)this.first).s();
      if (((Boolean)yk.d.d()).booleanValue())
      {
        pe1 events = ((cs)this.third).e;
        if (events != null)
        {
          je1 event = (je1)this.second;
          event.K("Failed loading new engine");
          event.l0(false);
          events.b(event.m());
        }
      }
      return;
    }
  }
  
  public AdEngineProvider(cs state, bs engine, je1 event)
  {
    this.third = state;
    this.first = engine;
    this.second = event;
  }
  
  public AdEngineProvider(g80 first)
  {
    this.first = first;
  }
  
  public AdEngineProvider(dr0 second, nb1 third, zd1 first)
  {
    this.first = first;
    this.second = second;
    this.third = third;
  }
  */
}
