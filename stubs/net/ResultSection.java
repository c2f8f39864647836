// Stand-in for the host game engine's result section (not rebuilt here).
package net;

public class ResultSection {
}
