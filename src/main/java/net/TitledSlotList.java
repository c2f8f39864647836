/*
 * A concrete titled list whose header is a fixed key passed through TranslationHolder.translate.
 * The key is built once in the static initializer by XORing each character with a seven-position
 * cycle combined with 113.
 */
package net;

import java.util.List;

public class TitledSlotList extends TitledListBase {

  private final static String title;
  static {
    char[] chars = "".toCharArray();
    int r;
    for (int i = 0, m = chars.length; m > i; i++) {
      r = chars[i];
      chars[i] = (char) (r ^ (i % 7 == 0 ? 54 : i % 7 == 1 ? 79 : i % 7 == 2 ? 112
          : i % 7 == 3 ? 17 : i % 7 == 4 ? 71 : i % 7 == 5 ? 86 : 60) ^ 113);
    }
    title = new String(chars).intern();
  }

  public TitledSlotList(Minecraft2 parent, int h, int ww, List bnl) {
    super(parent, h, ww, bnl);
  }

  @Override
  protected String getTitle() {
    return TranslationHolder.translate(title);
  }

}
