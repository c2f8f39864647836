// Stand-in for the host game engine's six block faces (directions).
package net;

import java.util.Random;

public enum Direction2 {
    DOWN(0, 1, -1, "down", Direction.Y, 0, -1, 0),
    UP(1, 0, -1, "up", Direction.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Direction.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", Direction.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Direction.X, -1, 0, 0),
    EAST(5, 4, 3, "east", Direction.X, 1, 0, 0);

    public static final Direction2[] VALUES = values();
    private static final Direction2[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    private final int oppositeIndex;
    private final int horizontalIndex;
    private final String name;
    private final Direction axis;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    Direction2(final int index, final int oppositeIndex, final int horizontalIndex, final String name, final Direction axis,
               final int offsetX, final int offsetY, final int offsetZ) {
        this.index = index;
        this.oppositeIndex = oppositeIndex;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axis = axis;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public int getIndex() {
        return this.index;
    }

    public int getHorizontalIndex() {
        return this.horizontalIndex;
    }

    public String getName() {
        return this.name;
    }

    public Direction getAxis() {
        return this.axis;
    }

    public Direction2 getOpposite() {
        return VALUES[this.oppositeIndex];
    }

    public Direction2 opposite() {
        return this.getOpposite();
    }

    public Direction2 rotateY() {
        if (this.horizontalIndex < 0) {
            throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
        return HORIZONTALS[(this.horizontalIndex + 1) % 4];
    }

    public Direction2 rotateYCCW() {
        if (this.horizontalIndex < 0) {
            throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
        return HORIZONTALS[(this.horizontalIndex + 3) % 4];
    }

    public Direction2 getClockWise() {
        return this.rotateY();
    }

    public Direction2 getCounterClockWise() {
        return this.rotateYCCW();
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public int getOffsetZ() {
        return this.offsetZ;
    }

    public int getStepX() {
        return this.offsetX;
    }

    public int getStepY() {
        return this.offsetY;
    }

    public int getStepZ() {
        return this.offsetZ;
    }

    public int getXOffset() {
        return this.offsetX;
    }

    public int getYOffset() {
        return this.offsetY;
    }

    public int getZOffset() {
        return this.offsetZ;
    }

    public int getX() {
        return this.offsetX;
    }

    public int getY() {
        return this.offsetY;
    }

    public int getZ() {
        return this.offsetZ;
    }

    public static Direction2 fromIndex(final int index) {
        return VALUES[Math.abs(index % VALUES.length)];
    }

    public static Direction2 byIndex(final int index) {
        return fromIndex(index);
    }

    public static Direction2 getHorizontal(final int index) {
        return HORIZONTALS[Math.abs(index % HORIZONTALS.length)];
    }

    public static Direction2 fromHorizontalIndex(final int index) {
        return getHorizontal(index);
    }

    public static Direction2 byHorizontalIndex(final int index) {
        return getHorizontal(index);
    }

    public static Direction2 fromRotation(final double rotation) {
        return getHorizontal((int) Math.floor(rotation / 90.0D + 0.5D) & 3);
    }

    public static Direction2 byName(final String name) {
        if (name == null) {
            return null;
        }
        for (final Direction2 direction : VALUES) {
            if (direction.name.equals(name)) {
                return direction;
            }
        }
        return null;
    }

    public static Direction2 randomDirection(final Random random) {
        return VALUES[random.nextInt(VALUES.length)];
    }

    public int index() {
        return this.index;
    }

    public int getId() {
        return this.index;
    }
}
