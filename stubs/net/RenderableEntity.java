// Stand-in for the host game engine's renderable entity (not rebuilt here).
package net;

public class RenderableEntity {
}
