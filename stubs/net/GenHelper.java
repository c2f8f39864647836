// Stand-in for the host game engine's generation helper.
package net;

public class GenHelper {
}
