// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class BoundedProperty {

    private Object object;
    private String name;
    private double speed;
    private double speed3;
    private double speed4;

    public BoundedProperty(Object object, String name, double speed, double speed3, double speed4) {
        this.object = object;
        this.name = name;
        this.speed = speed;
        this.speed3 = speed3;
        this.speed4 = speed4;
    }

    public void setLabel(String value) {
    }
}
