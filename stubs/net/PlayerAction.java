// Stand-in for the host game engine's player digging action kinds (not rebuilt here), in the order of their ids on the wire.
package net;

public enum PlayerAction {
    START_DESTROY_BLOCK,
    ABORT_DESTROY_BLOCK,
    STOP_DESTROY_BLOCK,
    DROP_ALL_ITEMS,
    DROP_ITEM;
}
