// Stand-in name for the project's ListTag (the host game engine's list tag) under the name some stand-ins use.
package net;

public class NBTTagList extends ListTag {
}
