/*
 * Holds shared vertex format definitions built from six Placement2 elements: position, color, UV,
 * short UV, normal and padding. The static initializer creates the elements, fills the two active
 * formats and the fixed formats, then records the active ones as defaults. applyFormats chooses
 * between formats from VertexFormats2 and those defaults, then, if EventBus2 exposes a vertex
 * format field, copies activeElements into the format held there. The static cache array, read
 * through getCache, affects both steps.
 */
package net;

public class VertexFormats3
{
  /**
   * After class setup this holds position, color, UV and short UV; applyFormats may replace it.
   */
  public static VertexFormat activeFormats = new VertexFormat();
  /**
   * Set once at the end of the static initializer, so applyFormats can restore the formats active
   * at startup.
   */
  private static final VertexFormat defaultFormats;
  /**
   * After class setup this holds position, color, UV, normal and padding, in that order.
   */
  public static VertexFormat activeElements = new VertexFormat();
  private static final VertexFormat defaultElements;
  public static final VertexFormat positionOnly = new VertexFormat();
  public static final VertexFormat positionUv = new VertexFormat();
  public static final VertexFormat positionNormal = new VertexFormat();
  public static final VertexFormat positionColor = new VertexFormat();
  public static final VertexFormat colorOnly = new VertexFormat();
  public static final VertexFormat normalOnly = new VertexFormat();
  public static final VertexFormat colorUv = new VertexFormat();
  public static final VertexFormat normalPadded = new VertexFormat();
  public static final VertexFormat uvShort = new VertexFormat();
  public static final VertexFormat fullVertex = new VertexFormat();
  /**
   * Elements take an index, a data type, an attribute and a count: position is 3 floats, color 4
   * unsigned bytes, UV 2 floats, short UV 2 shorts at index 1, normal 3 bytes and padding 1 byte.
   */
  public static final Placement2 positionElement;
  public static final Placement2 colorElement;
  public static final Placement2 uvElement;
  public static final Placement2 uvShortElement;
  public static final Placement2 normalElement;
  public static final Placement2 paddingElement;
  private static final String text;
  private static Entity2[] cache;

  public static void applyFormats()
  {
    // The cache is read once, so both the format choice and the copy below see the same value.
    Entity2[] cacheCopy = getCache();
    boolean loaded = false;
    // Formats from VertexFormats2 are kept only when the cache is null; with the cache set, the
    // defaults below overwrite them.
    if (Log.isEnabled())
    {
      activeFormats = VertexFormats2.createFullFormat();
      activeElements = VertexFormats2.createUnpaddedFormat();
      loaded = cacheCopy == null;
    }
    if (!loaded)
    {
      activeFormats = defaultFormats;
      activeElements = defaultElements;
    }
    // The target format is cleared and refilled in order, so afterward it holds the same elements
    // as activeElements; with the defaults that means five elements.
    if (EventBus2.vertexFormatField.exists())
    {
      VertexFormat vertexformat = activeElements;
      VertexFormat vertexformat1 = (VertexFormat)EventBus2.getFieldValue(EventBus2.vertexFormatField);
      vertexformat1.clear();
      int i = 0;

      // with the cache set, the first element is copied before any bounds check
      if (cacheCopy != null)
      {
        vertexformat1.addElement(vertexformat.getElement(i));
        ++i;
      }

      // The loop copies every remaining index up to getElementCount() minus one.
      while (i < vertexformat.getElementCount())
      {
        Placement2 vertexformatelement = vertexformat.getElement(i);
        vertexformat1.addElement(vertexformatelement);
        ++i;
      }
    }
  }

  public static void setCache(Entity2[] cache)
  {
    VertexFormats3.cache = cache;
  }

  public static Entity2[] getCache()
  {
    return cache;
  }

  static
  {
    if (getCache() != null) {
      setCache(new Entity2[5]);
    }
    char[] chars = "".toCharArray();
    int length = chars.length;
    char[] buffer = chars;
    int key = 114;
    int index = 0;
    while (length > index) {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 11;
          break;
        case 1:
          mask = 34;
          break;
        case 2:
          mask = 121;
          break;
        case 3:
          mask = 81;
          break;
        case 4:
          mask = 124;
          break;
        case 5:
          mask = 39;
          break;
        default:
          mask = 110;
      }
      // Each char is XORed with key ^ mask, with mask chosen by index modulo 7.
      buffer[index] = (char)((key ^ mask) ^ (int)buffer[index]);
      index = index + 1;
    }
    text = new String(buffer).intern();
    positionElement = new Placement2(0, Texture3.FLOAT, VertexAttribute.POSITION, 3);
    colorElement = new Placement2(0, Texture3.UBYTE, VertexAttribute.COLOR, 4);
    uvElement = new Placement2(0, Texture3.FLOAT, VertexAttribute.UV, 2);
    uvShortElement = new Placement2(1, Texture3.SHORT, VertexAttribute.UV, 2);
    normalElement = new Placement2(0, Texture3.BYTE, VertexAttribute.NORMAL, 3);
    paddingElement = new Placement2(0, Texture3.BYTE, VertexAttribute.PADDING, 1);
    // Adding order fixes the element order within each format, so the same elements added in
    // another order give a different layout.
    activeFormats.addElement(positionElement);
    activeFormats.addElement(colorElement);
    activeFormats.addElement(uvElement);
    activeFormats.addElement(uvShortElement);
    activeElements.addElement(positionElement);
    activeElements.addElement(colorElement);
    activeElements.addElement(uvElement);
    activeElements.addElement(normalElement);
    activeElements.addElement(paddingElement);
    positionOnly.addElement(positionElement);
    positionOnly.addElement(uvElement);
    positionOnly.addElement(normalElement);
    positionOnly.addElement(paddingElement);
    positionUv.addElement(positionElement);
    positionUv.addElement(uvElement);
    positionUv.addElement(colorElement);
    positionUv.addElement(uvShortElement);
    positionNormal.addElement(positionElement);
    positionColor.addElement(positionElement);
    positionColor.addElement(colorElement);
    colorOnly.addElement(positionElement);
    colorOnly.addElement(uvElement);
    normalOnly.addElement(positionElement);
    normalOnly.addElement(normalElement);
    normalOnly.addElement(paddingElement);
    colorUv.addElement(positionElement);
    colorUv.addElement(uvElement);
    colorUv.addElement(colorElement);
    normalPadded.addElement(positionElement);
    normalPadded.addElement(uvElement);
    normalPadded.addElement(normalElement);
    normalPadded.addElement(paddingElement);
    uvShort.addElement(positionElement);
    uvShort.addElement(uvElement);
    uvShort.addElement(uvShortElement);
    uvShort.addElement(colorElement);
    fullVertex.addElement(positionElement);
    fullVertex.addElement(uvElement);
    fullVertex.addElement(colorElement);
    fullVertex.addElement(normalElement);
    fullVertex.addElement(paddingElement);
    // The defaults refer to the same objects as the active formats, not copies, so changes made to
    // those objects show through both names.
    defaultFormats = activeFormats;
    defaultElements = activeElements;
  }
}
