/*
 * Defines twelve shared vertex-format sets and six attribute wrappers, then the static block
 * registers attributes into each set through findEntry in a fixed order. The same wrapper
 * instances are shared by every set that uses them. Static fields initialize in textual order, so
 * each DelegatingView already exists when the static block calls findEntry on it.
 */
package net;

public class VertexFormats {

    /**
     * Each set wraps its own new VertexFormat, and its name lists the attributes it receives below
     * in the order they are added.
     */
    public static final DelegatingView positionColorUvShortSet = new DelegatingView(new VertexFormat());
    public static final DelegatingView positionColorUvNormalPaddingSet = new DelegatingView(new VertexFormat());
    public static final DelegatingView positionUvNormalPaddingSet = new DelegatingView(new VertexFormat());
    public static final DelegatingView positionUvColorShortSet = new DelegatingView(new VertexFormat());
    public static final DelegatingView positionOnlySet = new DelegatingView(new VertexFormat());
    public static final DelegatingView positionColorSet = new DelegatingView(new VertexFormat());
    public static final DelegatingView positionUvSet = new DelegatingView(new VertexFormat());
    public static final DelegatingView positionNormalPaddingSet = new DelegatingView(new VertexFormat());
    public static final DelegatingView positionUvColorSet = new DelegatingView(new VertexFormat());
    public static final DelegatingView positionUvNormalPaddingSet2 = new DelegatingView(new VertexFormat());
    public static final DelegatingView positionUvShortColorSet = new DelegatingView(new VertexFormat());
    public static final DelegatingView positionUvColorNormalPaddingSet = new DelegatingView(new VertexFormat());

    /**
     * These final fields are assigned in the static block, which must set each one before any
     * findEntry call passes it.
     */
    public static final VertexAttributeWrapper positionAttribute;
    public static final VertexAttributeWrapper colorAttribute;
    public static final VertexAttributeWrapper uvAttribute;

    public static final VertexAttributeWrapper uvShortAttribute;
    public static final VertexAttributeWrapper normalAttribute;
    public static final VertexAttributeWrapper paddingAttribute;

    static {
        // Each Placement2 takes a leading int, a component type, an attribute kind and a count:
        // position is 3 floats, colour 4 unsigned bytes, uv 2 floats.
        positionAttribute = new VertexAttributeWrapper(new Placement2(0, Texture3.FLOAT, VertexAttribute.POSITION, 3));
        colorAttribute = new VertexAttributeWrapper(new Placement2(0, Texture3.UBYTE, VertexAttribute.COLOR, 4));
        uvAttribute = new VertexAttributeWrapper(new Placement2(0, Texture3.FLOAT, VertexAttribute.UV, 2));
        // This is the only wrapper built with 1 as its leading argument, and it reuses the UV kind
        // with 2 shorts, so a set holding both uv wrappers has two UV attributes.
        uvShortAttribute = new VertexAttributeWrapper(new Placement2(1, Texture3.SHORT, VertexAttribute.UV, 2));
        // Normal is 3 bytes and padding 1 byte, 4 together; every set that takes normal adds
        // padding right after it.
        normalAttribute = new VertexAttributeWrapper(new Placement2(0, Texture3.BYTE, VertexAttribute.NORMAL, 3));
        paddingAttribute = new VertexAttributeWrapper(new Placement2(0, Texture3.BYTE, VertexAttribute.PADDING, 1));

        // findEntry is called once per attribute in the listed order, and its return value is not
        // kept.
        positionColorUvShortSet.findEntry(positionAttribute);
        positionColorUvShortSet.findEntry(colorAttribute);
        positionColorUvShortSet.findEntry(uvAttribute);
        positionColorUvShortSet.findEntry(uvShortAttribute);

        positionColorUvNormalPaddingSet.findEntry(positionAttribute);
        positionColorUvNormalPaddingSet.findEntry(colorAttribute);
        positionColorUvNormalPaddingSet.findEntry(uvAttribute);
        positionColorUvNormalPaddingSet.findEntry(normalAttribute);
        positionColorUvNormalPaddingSet.findEntry(paddingAttribute);

        positionUvNormalPaddingSet.findEntry(positionAttribute);
        positionUvNormalPaddingSet.findEntry(uvAttribute);
        positionUvNormalPaddingSet.findEntry(normalAttribute);
        positionUvNormalPaddingSet.findEntry(paddingAttribute);

        // This set and positionUvShortColorSet receive the same four attributes, differing only in
        // whether colour or the short UV comes third.
        positionUvColorShortSet.findEntry(positionAttribute);
        positionUvColorShortSet.findEntry(uvAttribute);
        positionUvColorShortSet.findEntry(colorAttribute);
        positionUvColorShortSet.findEntry(uvShortAttribute);

        positionOnlySet.findEntry(positionAttribute);

        positionColorSet.findEntry(positionAttribute);
        positionColorSet.findEntry(colorAttribute);

        positionUvSet.findEntry(positionAttribute);
        positionUvSet.findEntry(uvAttribute);

        positionNormalPaddingSet.findEntry(positionAttribute);
        positionNormalPaddingSet.findEntry(normalAttribute);
        positionNormalPaddingSet.findEntry(paddingAttribute);

        positionUvColorSet.findEntry(positionAttribute);
        positionUvColorSet.findEntry(uvAttribute);
        positionUvColorSet.findEntry(colorAttribute);

        // Receives exactly the calls made for positionUvNormalPaddingSet, but on its own
        // VertexFormat instance.
        positionUvNormalPaddingSet2.findEntry(positionAttribute);
        positionUvNormalPaddingSet2.findEntry(uvAttribute);
        positionUvNormalPaddingSet2.findEntry(normalAttribute);
        positionUvNormalPaddingSet2.findEntry(paddingAttribute);

        positionUvShortColorSet.findEntry(positionAttribute);
        positionUvShortColorSet.findEntry(uvAttribute);
        positionUvShortColorSet.findEntry(uvShortAttribute);
        positionUvShortColorSet.findEntry(colorAttribute);

        positionUvColorNormalPaddingSet.findEntry(positionAttribute);
        positionUvColorNormalPaddingSet.findEntry(uvAttribute);
        positionUvColorNormalPaddingSet.findEntry(colorAttribute);
        positionUvColorNormalPaddingSet.findEntry(normalAttribute);
        positionUvColorNormalPaddingSet.findEntry(paddingAttribute);
    }
}
