// Stand-in for the host game engine's client statistics (not rebuilt here): the values are kept in the first
// commit's statistics table.
package net;

public class ClientSession extends PropertyTable {
}
