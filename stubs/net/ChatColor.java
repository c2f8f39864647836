// Stand-in for the host game engine's colour kinds named by flowers and players (not rebuilt here).
package net;

public enum ChatColor {
    RED,
    YELLOW
}
