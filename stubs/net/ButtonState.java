// Stand-in for the host game engine's looks of the lock button (not rebuilt here): where each look sits in the
// buttons' texture.
package net;

public enum ButtonState {
    LOCKED(0, 146),
    LOCKED_HOVER(0, 166),
    LOCKED_DISABLED(0, 186),
    UNLOCKED(20, 146),
    UNLOCKED_HOVER(20, 166),
    UNLOCKED_DISABLED(20, 186);

    private final int textureX;
    private final int textureY;

    ButtonState(int textureX, int textureY) {
        this.textureX = textureX;
        this.textureY = textureY;
    }

    public int getTextureX() {
        return this.textureX;
    }

    public int getTextureY() {
        return this.textureY;
    }
}
