package net;

import java.util.concurrent.Callable;

class TranslationCallable implements Callable
{
    final CompoundTag owner;
    private final int index;
    
    TranslationCallable(final CompoundTag owner, final int index) {
        this.owner = owner;
        this.index = index;
    }
    
    public String lookup() throws Exception {
        return Tag.TYPE_NAMES[this.index];
    }
    
    @Override
    public Object call() throws Exception {
        return this.lookup();
    }
}
