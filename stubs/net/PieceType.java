package net;

// Stand-in for the host game engine's door kind of a stronghold piece (not rebuilt here).
public enum PieceType {
    OPENING,
    WOOD_DOOR,
    GRATES,
    IRON_DOOR;
}
