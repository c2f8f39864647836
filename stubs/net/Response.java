// Stand-in for the host game engine's response (not rebuilt here).
package net;

public class Response {
}
