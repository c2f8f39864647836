// Stand-in for the host game engine's outlined entity (not rebuilt here).
package net;

public class OutlinedEntity {
}
