// Stand-in for the host game engine's chat click action.
package net;

public enum ClickAction {
}
