// Stand-in for the host game engine's ways of showing an item model, as these callers name them (not rebuilt here).
package net;

public enum ItemDisplayContext {
    HEAD
}
