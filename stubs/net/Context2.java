// Stand-in for the host game engine's item renderer, handed to the entity renderers (not rebuilt here).
package net;

public class Context2 {
}
