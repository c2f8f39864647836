// Stand-in for the host game engine's optional block-state hook: whether it applies to a block state.
package net;

public interface StateHook {
    boolean matches(BlockState state);
}
