// Stand-in for the host game engine's switch guard.
package net;

public class IntSwitch {
}
