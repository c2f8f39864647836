// Stand-in for the host game engine's command interface (not rebuilt here).
package net;

import java.util.List;

public interface Slot3 extends Comparable {
    String getName();

    List getAll();

    boolean isValid(PlayerConnection2 sender);

    List collect(PlayerConnection2 sender, String[] args, BlockPos pos);

    boolean matches(String[] args, int index);
}
