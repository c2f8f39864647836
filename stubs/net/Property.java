// Stand-in for the host game engine's property.
package net;

public class Property {
}
