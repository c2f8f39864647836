// Stand-in for the host game engine's crash report section.
package net;

public class CrashReportCategory {
}
