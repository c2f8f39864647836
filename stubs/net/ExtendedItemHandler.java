// Stand-in for one of the host game engine's structure starts that are registered by name (not rebuilt here).
package net;

public class ExtendedItemHandler extends WidgetContainer {
}
