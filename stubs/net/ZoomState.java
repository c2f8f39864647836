// Stand-in for the host engine's states of a view that zooms (not rebuilt here).
package net;

public enum ZoomState {
    STATIONARY,
    GROWING,
    SHRINKING
}
