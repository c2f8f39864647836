// Stand-in for the host game engine's linked pack (not rebuilt here).
package net;

public class LinkedPack {
}
