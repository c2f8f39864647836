// Stand-in for the host game engine's text chat component.
package net;

public class TextComponent {
}
