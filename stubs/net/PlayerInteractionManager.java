// Stand-in for the host game engine's server player interaction manager (not rebuilt here).
package net;

public class PlayerInteractionManager {
    public Object player;

    public GameMode getGameMode() {
        return null;
    }

    public boolean getGameType() {
        return false;
    }

    public boolean isCreative() {
        return false;
    }

    public boolean isSurvivalOrAdventure() {
        return false;
    }

    public void setGameType(ItemType value) {
    }

    public void update() {
    }
}
