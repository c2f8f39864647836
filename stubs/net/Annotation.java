// Stand-in for the host game engine's annotation value.
package net;

public class Annotation {
}
