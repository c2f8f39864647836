// Stand-in for the host engine's planes of the block faces (not rebuilt here): the faces off the Y axis and those on it.
package net;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public enum DirectionPlane implements Predicate<Direction2>, Iterable<Direction2> {
    HORIZONTAL,
    VERTICAL;

    public Direction2[] directions() {
        List<Direction2> faces = new ArrayList<Direction2>();
        for (Direction2 face : Direction2.VALUES) {
            if (apply(face)) {
                faces.add(face);
            }
        }
        return faces.toArray(new Direction2[faces.size()]);
    }

    public Direction2 random(Random random) {
        Direction2[] faces = directions();
        return faces[random.nextInt(faces.length)];
    }

    public Direction2 pick(Random random) {
        return random(random);
    }

    public Direction2 pickRandom(Random random) {
        return random(random);
    }

    public Direction2 randomDirection(Random random) {
        return random(random);
    }

    @Override
    public boolean apply(Direction2 face) {
        return face != null && (face.getAxis() == Direction.Y) == (this == VERTICAL);
    }

    @Override
    public Iterator<Direction2> iterator() {
        return Iterators.forArray(directions());
    }
}
