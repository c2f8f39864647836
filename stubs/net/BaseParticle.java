// Stand-in for the host game engine's base particle (not rebuilt here).
package net;

public class BaseParticle {
    private Object blue;
    private int green;
    private int red;

    public int getRed() {
        return this.red;
    }

    public int getGreen() {
        return this.green;
    }

    public Object getBlue() {
        return this.blue;
    }

    public void init() {
    }

    public void setColor(float float0, float float1, Object object2) {
    }

    public BaseParticle(World world0, double double1, double double2, double double3, double double4, double double5, double double6) {
    }
}
