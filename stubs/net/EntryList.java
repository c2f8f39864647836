// Stand-in for the host game engine's source of the entries shown by a spectator menu (not rebuilt here).
package net;

import java.util.List;

public interface EntryList {
    List getEntries();

    Element getRoot();
}
