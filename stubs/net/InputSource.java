// Stand-in for the host game engine's movement input source: fills the jump and sneak state of a move (not rebuilt here).
package net;

public class InputSource {
    public static InputSource current = new InputSource();

    public void apply(MoveInputData data) {
    }
}
