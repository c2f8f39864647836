// Stand-in for the host game engine's report (an event handed to report listeners).
package net;

public class Report {
}
