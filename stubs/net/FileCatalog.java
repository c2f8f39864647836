// Stand-in for the host game engine's file catalog.
package net;

public class FileCatalog {
}
