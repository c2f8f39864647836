// Stand-in for the host game engine's face uv (not rebuilt here).
package net;

public class FaceUv {
}
