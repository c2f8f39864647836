// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class Statistic {
    public boolean independent;
}
