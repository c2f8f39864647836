// Stand-in for the host game engine's statistic (not rebuilt here).
package net;

public class Statistic {
    public boolean independent;
}
