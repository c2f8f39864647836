package net;

// Stand-in for the host game engine's leaves block base and its decay properties (not rebuilt here).
public class BlockLeavesDecay {
    public static final BooleanOption DECAYABLE = BooleanOption.create("decayable");
    public static final BooleanOption CHECK_DECAY = BooleanOption.create("check_decay");
    public static final BooleanOption PERSISTENT = DECAYABLE;
}
