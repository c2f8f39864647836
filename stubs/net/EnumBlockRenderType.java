// Stand-in for the host game engine's enum block render type (not rebuilt here).
package net;

public class EnumBlockRenderType {
    public static EnumBlockRenderType CUTOUT;
    public static EnumBlockRenderType TRANSLUCENT;
}
