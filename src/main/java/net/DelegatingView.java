/*
 * Presents a VertexFormat under another set of method names, each forwarding a single call to the
 * current delegate. setDelegate and findEntry replace that delegate in place and return this same
 * view, so every later call reads the new format. Elements pass in and out wrapped in
 * VertexAttributeWrapper.
 */
package net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DelegatingView {
    private VertexFormat delegate;

    public DelegatingView(VertexFormat delegate) {
        this.delegate = delegate;
    }

    public DelegatingView setDelegate(VertexFormat delegate) {
        this.delegate = delegate;
        return this;
    }

    public VertexFormat getDelegate() {
        return delegate;
    }

    /**
     * Clears the delegate itself, so anything else holding that same format sees the change.
     */
    public void reset() {
        this.delegate.clear();
    }

    public int getIndexAt(int i) {
        return this.delegate.getUvOffset(i);
    }

    public int size() {
        return this.delegate.getElementCount();
    }

    public boolean isEmpty() {
        return this.delegate.hasColor();
    }

    public boolean contains(int i) {
        return this.delegate.hasUvOffset(i);
    }

    public VertexAttributeWrapper getEntry(int i) {
        return new VertexAttributeWrapper(this.delegate.getElement(i));
    }

    /**
     * Unwraps the entry, adds it to the format, and adopts the format addElement returns as the
     * new delegate.
     */
    public DelegatingView findEntry(VertexAttributeWrapper vertexAttributeWrapper) {
        return setDelegate(this.delegate.addElement(vertexAttributeWrapper.unwrap()));
    }

    public int getFlags() {
        return this.delegate.getColorOffset();
    }

    /**
     * Builds a new list on each call; every element is cast to Placement2 before wrapping.
     */
    public List getEntries() {
        List arrayList = new ArrayList();
        Iterator it = this.delegate.getElements().iterator();
        while (it.hasNext()) {
            arrayList.add(new VertexAttributeWrapper((Placement2) it.next()));
        }
        return arrayList;
    }

    public boolean isValid() {
        return this.delegate.hasNormal();
    }

    public int getIndex() {
        return this.delegate.getSize();
    }

    public int getFlagAt(int i) {
        return this.delegate.getOffset(i);
    }

    public int getOffset() {
        return this.delegate.getNormalOffset();
    }

    public int getLimit() {
        return this.delegate.getSizeInInts();
    }

    /**
     * Comparison, hashing and text all come from the delegate; obj is passed on as given.
     */
    @Override
    public boolean equals(Object obj) {
        return this.delegate.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
