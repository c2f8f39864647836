package net;

import com.google.common.collect.Lists;
import com.google.common.collect.UnmodifiableIterator;

import java.util.List;
import java.util.NoSuchElementException;

// Stand-in for the host game engine's iterator over every combination of one element from each iterable (not rebuilt here).
public class CartesianIterator extends UnmodifiableIterator {
    private final Class type;
    private final List[] lists;
    private final int[] positions;
    private boolean more = true;

    public CartesianIterator(Class type, Iterable[] iterables, ConcatIterable unused) {
        this.type = type;
        this.lists = new List[iterables.length];
        this.positions = new int[iterables.length];
        for (int i = 0; i < iterables.length; ++i) {
            this.lists[i] = Lists.newArrayList(iterables[i]);
            if (this.lists[i].isEmpty()) {
                this.more = false;
            }
        }
    }

    @Override
    public boolean hasNext() {
        return this.more;
    }

    @Override
    public Object next() {
        if (!this.more) {
            throw new NoSuchElementException();
        }
        final Object[] result = IterableConverter.createArray(this.type, this.lists.length);
        for (int i = 0; i < this.lists.length; ++i) {
            result[i] = this.lists[i].get(this.positions[i]);
        }
        int i = this.lists.length - 1;
        while (i >= 0) {
            if (++this.positions[i] < this.lists[i].size()) {
                break;
            }
            this.positions[i] = 0;
            --i;
        }
        if (i < 0) {
            this.more = false;
        }
        return result;
    }
}
