// Stand-in for the host game engine's mob option button (not rebuilt here).
package net;

public class MobBase {

    private Object object;
    private int count;
    private int count2;
    private GameOption gameOption;

    public MobBase(Object object, int count, int count2, GameOption gameOption) {
        this.object = object;
        this.count = count;
        this.count2 = count2;
        this.gameOption = gameOption;
    }
}
