// Stand-in for the host game engine's option slider button (not rebuilt here).
package net;

public class OwnedEntity {

    private Object object;
    private int count;
    private int count2;
    private GameOption gameOption;

    public OwnedEntity(Object object, int count, int count2, GameOption gameOption) {
        this.object = object;
        this.count = count;
        this.count2 = count2;
        this.gameOption = gameOption;
    }
}
