// Stand-in for the host game engine's downloadable skin/asset handle (not rebuilt here).
package net;

public class AssetHandle {
}
