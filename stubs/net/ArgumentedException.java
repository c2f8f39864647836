// Stand-in for the host game engine's command error carrying message arguments.
package net;

public class ArgumentedException extends Exception {
}
