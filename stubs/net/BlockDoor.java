package net;

// Stand-in for the host game engine's door block (not rebuilt here).
public class BlockDoor extends WorldBlock {
    public static final EnumOption FACING = EnumOption.createAll("facing");
    public static final EnumProperty HINGE = EnumProperty.create("hinge", DoorHinge.class);
    public static final EnumProperty HALF = EnumProperty.create("half", DoorHalf.class);

    protected BlockDoor(Material3 material) {
        super(material);
    }
}
