// Stand-in for the host game engine's texture animation data: the frame order with optional per-frame times, the
// frame size and whether frames blend (not rebuilt here).
package net;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class FrameSequence implements AnimationMeta {
    private final List<IntPair2> frames;
    private final int firstSize;
    private final int secondSize;
    private final int defaultFrameTime;
    private final boolean interpolate;

    public FrameSequence(List<IntPair2> frames, int firstSize, int secondSize, int defaultFrameTime, boolean interpolate) {
        this.frames = frames;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.defaultFrameTime = defaultFrameTime;
        this.interpolate = interpolate;
    }

    public int getFrameCount() {
        return this.frames.size();
    }

    public int getFrameIndex(int frame) {
        return this.frames.get(frame).getIndex();
    }

    public boolean hasFrameTime(int frame) {
        return !this.frames.get(frame).isFlagSet();
    }

    public int getFrameTime(int frame) {
        return this.hasFrameTime(frame) ? this.frames.get(frame).getFlags() : this.defaultFrameTime;
    }

    public Set<Integer> getFrameIndexSet() {
        Set<Integer> indexes = Sets.newHashSet();
        for (IntPair2 frame : this.frames) {
            indexes.add(frame.getIndex());
        }
        return indexes;
    }

    public int getDefaultFrameTime() {
        return this.defaultFrameTime;
    }

    public boolean isInterpolate() {
        return this.interpolate;
    }

    public int getFirstSize() {
        return this.firstSize;
    }

    public int getSecondSize() {
        return this.secondSize;
    }
}
