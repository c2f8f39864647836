// Stand-in for the host game engine's progress display task (not rebuilt here).
package net;

public class ShowProgressTask {
}
