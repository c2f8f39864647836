// Stand-in for the host game engine's insecure texture exception (not rebuilt here).
package net;

public class InsecureTextureException {
}
