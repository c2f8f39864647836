/*
 * Describes a sprite for rectangle packing: it records the sprite's size and an alignment value,
 * may swap width and height, and reports sizes that are scaled by a factor and aligned through
 * RectanglePacker. Entries sort largest first, by scaled height, then scaled width, then sprite
 * name. A four-entry string table decoded at class load supplies the pieces of toString.
 */
package net;

public class ScaledSpriteEntry
  implements Comparable
{
  private final Sprite sprite;
  private final int baseWidth;
  private final int baseHeight;
  private final int zoom;
  private boolean inverted;
  private float scaleFactor;
  private static final String EXTRA_PART;
  private static final String[] TO_STRING_PARTS;
  
  static {
    final String[] parts = new String[4];
    int count = 0;
    String data = "";
    int length = data.length();
    int chunkLength = 7;
    int position = -1;
    int key = 17;
    boolean lastBlock = false;
    while (true) {
      position++;
      parts[count++] = decode(data.substring(position, position + chunkLength), key);
      position += chunkLength;
      if (position < length) {
        chunkLength = data.charAt(position);
      }
      else if (lastBlock) {
        break;
      }
      else {
        // the second block is read with its own key
        lastBlock = true;
        data = "";
        length = data.length();
        chunkLength = 9;
        position = -1;
        key = 52;
      }
    }
    TO_STRING_PARTS = parts;
    EXTRA_PART = TO_STRING_PARTS[3];
  }
  
  // Decodes one chunk of the packed string table.
  private static String decode(final String chunk, final int key) {
    final char[] chars = chunk.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      final int mask;
      switch (i % 7) {
        case 0:
          mask = 83;
          break;
        case 1:
          mask = 84;
          break;
        case 2:
          mask = 55;
          break;
        case 3:
          mask = 49;
          break;
        case 4:
          mask = 99;
          break;
        case 5:
          mask = 7;
          break;
        default:
          mask = 23;
          break;
      }
      chars[i] = (char)(chars[i] ^ (key ^ mask));
    }
    return new String(chars).intern();
  }
  
  public ScaledSpriteEntry(final Sprite sprite, final int age) {
    this.scaleFactor = 1.0f;
    this.sprite = sprite;
    this.baseWidth = sprite.getWidth2();
    this.baseHeight = sprite.getHeight2();
    this.zoom = age;
    // The entry starts swapped when the aligned height exceeds the aligned width. For a sprite 10
    // wide and 20 high where this holds, getScaledHeight then works from 10 and getScaledWidth
    // from 20, so the wider side is reported as the width.
    this.inverted = (RectanglePacker.alignUp(this.baseHeight, this.zoom) > RectanglePacker.alignUp(this.baseWidth, this.zoom));
  }
  
  public Sprite getSprite() {
    return this.sprite;
  }
  
  public int getScaledHeight() {
    return RectanglePacker.alignUp(this.inverted ? ((int)(this.baseWidth * this.scaleFactor)) : ((int)(this.baseHeight * this.scaleFactor)), this.zoom);
  }
  
  public int getScaledWidth() {
    return RectanglePacker.alignUp(this.inverted ? ((int)(this.baseHeight * this.scaleFactor)) : ((int)(this.baseWidth * this.scaleFactor)), this.zoom);
  }
  
  public void toggle() {
    this.inverted = !this.inverted;
  }
  
  public boolean isInverted() {
    return this.inverted;
  }
  
  /**
   * The factor only ever shrinks. If either side is at most n, the factor is left unchanged;
   * otherwise the shorter side is scaled to n. For example, 64 by 32 with n of 16 gives 0.5, so
   * the sides become 32 and 16 before they are truncated to int and aligned.
   */
  public void setScaleFactor(final int n) {
    if (this.baseWidth <= n || this.baseHeight <= n) {
      return;
    }
    this.scaleFactor = (float)n / Math.min(this.baseWidth, this.baseHeight);
  }
  
  @Override
  public String toString() {
    final String[] parts = TO_STRING_PARTS;
    // Builds the text from the unscaled base size, not the scaled one.
    return new StringBuilder(parts[1]).append(this.baseWidth).append(parts[2]).append(this.baseHeight).append(parts[0]).append(this.sprite.getSpriteName()).append('}').toString();
  }
  
  public int compareSize(final ScaledSpriteEntry scaledSpriteEntry) {
    final int scaledHeight = this.getScaledHeight();
    final int scaledHeight2 = scaledSpriteEntry.getScaledHeight();
    if (scaledHeight != scaledHeight2) {
      // Returning 1 when this entry is smaller puts taller entries first in a sort, and widths
      // break ties in the same way.
      return (scaledHeight < scaledHeight2) ? 1 : -1;
    }
    final int scaledWidth = this.getScaledWidth();
    final int scaledWidth2 = scaledSpriteEntry.getScaledWidth();
    if (scaledWidth != scaledWidth2) {
      return (scaledWidth < scaledWidth2) ? 1 : -1;
    }
    // When the sizes are equal, names decide. A null name on this entry sorts before a non-null
    // name and counts as equal to another null.
    return (this.sprite.getSpriteName() != null) ? this.sprite.getSpriteName().compareTo(scaledSpriteEntry.sprite.getSpriteName()) : ((scaledSpriteEntry.sprite.getSpriteName() == null) ? 0 : -1);
  }
  
  @Override
  public int compareTo(final Object o) {
    return this.compareSize((ScaledSpriteEntry)o);
  }
}
