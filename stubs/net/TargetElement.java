// Stand-in for the host game engine's target option button (not rebuilt here).
package net;

public class TargetElement {

    private int count;
    private int count1;
    private int count2;
    private GameOption gameOption;
    private String name;

    public TargetElement(int count, int count1, int count2, GameOption gameOption, String name) {
        this.count = count;
        this.count1 = count1;
        this.count2 = count2;
        this.gameOption = gameOption;
        this.name = name;
    }
}
