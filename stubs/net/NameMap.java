// Stand-in for the host game engine's string-keyed map of attribute instances (not rebuilt here).
package net;

import java.util.HashMap;

public class NameMap extends HashMap {
}
