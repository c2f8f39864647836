// Stand-in for the host game engine's entity factory binding (not rebuilt here).
package net;

public class EntityBinding {
}
