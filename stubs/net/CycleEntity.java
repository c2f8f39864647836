// Stand-in for the host game engine's cycling (note) block entity (not rebuilt here).
package net;

public interface CycleEntity {
    Object flag = null;

    Object cycle();

    Object update(World arg0, BlockPos arg1);
}
