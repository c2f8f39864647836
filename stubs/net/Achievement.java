// Stand-in for the host game engine's achievement/statistic.
package net;

public class Achievement {
}
