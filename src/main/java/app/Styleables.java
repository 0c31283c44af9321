// Attribute arrays that custom views read by index: ReadableBottomBar's, from res/values/attrs.xml.
package app;

public final class Styleables {
  /**
   * Same array object as the generated one, so writing its elements changes both.
   */
  public static final int[] readableBottomBar = com.sylemex.R.styleable.ReadableBottomBar;
}
