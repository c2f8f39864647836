// Stand-in for the host engine's element of the guard arrays that the features and the player read (not rebuilt here).
package net;

public class Marker {
}
