// Stand-in for the host's guard table entry (not rebuilt here): only named as the element type of the guard table.
package net;

public class GuardEntry {
}
