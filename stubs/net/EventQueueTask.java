// Stand-in for the host game engine's queued network event task (not rebuilt here).
package net;

public class EventQueueTask {
}
