// Stand-in for the host game engine's event base (not rebuilt here).
package net;

public class Event2 {
}
