// Stand-in for the host game engine's server player interaction manager (not rebuilt here).
package net;

public class PlayerInteractionManager {
    public Object player;
    private GameMode gameType = GameMode.NOT_SET;

    public GameMode getGameMode() {
        return this.gameType;
    }

    public GameMode getGameType() {
        return this.gameType;
    }

    public boolean isCreative() {
        return this.gameType.isCreative();
    }

    public boolean isSurvivalOrAdventure() {
        return this.gameType.isSurvivalOrAdventure();
    }

    public void setGameType(GameMode value) {
        this.gameType = value;
    }

    public void update() {
    }
}
