// Stand-in for the host game engine's reflected method handle (not rebuilt here).
package net;

public class ReflectedMethod {

    public boolean isAvailable() {
        return false;
    }
}
