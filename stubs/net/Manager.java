// Stand-in for the host game engine's manager base.
package net;

public class Manager {
}
