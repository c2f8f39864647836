/*
 * Holds a block position paired with a time, both mutable.
 */
package net;

class TimedPosition {
    BlockPos position;
    long time;

    public TimedPosition(BlockPos pos, long time) {
        this.position = pos;
        this.time = time;
    }
}
