package net;

public enum Category {
    COMBAT,
    MOVE,
    PLAYER,
    VISUALS,
    WORLD,
    SCRIPT
}
