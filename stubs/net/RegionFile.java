// Stand-in for the host game engine's region file.
package net;

public class RegionFile {
}
