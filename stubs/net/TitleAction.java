// Stand-in for the host game engine's title packet action (not rebuilt here).
package net;

public enum TitleAction {
    TITLE,
    SUBTITLE,
    TIMES;
}
