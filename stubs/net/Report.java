// Stand-in for the host game engine's report event.
package net;

public class Report {
}
