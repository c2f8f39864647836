// Stand-in for the host game engine's sleep attempt results (not rebuilt here).
package net;

public enum SleepResult {
    NOT_POSSIBLE_HERE,
    NOT_POSSIBLE_NOW,
    NOT_SAFE,
    OK,
    OTHER_PROBLEM,
    TOO_FAR_AWAY;
}
