package net;

// Stand-in for the host game engine's weighted slot of the stronghold library piece (not rebuilt here).
public class StructurePieceSetSlot extends ClassSlot {
    public StructurePieceSetSlot(Class type, int priority, int level) {
        super(type, priority, level);
    }
}
