// Stand-in for the host game engine's attribute map flow token (not rebuilt here).
package net;

public class FlowToken {
}
