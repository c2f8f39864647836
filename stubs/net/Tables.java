// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class Tables {

    public Object getTable() {
        return null;
    }
}
