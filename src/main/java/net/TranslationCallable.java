package net;

import java.util.concurrent.Callable;

class TranslationCallable implements Callable
{
    final TagGroup owner;
    private final int index;
    
    TranslationCallable(final TagGroup owner, final int index) {
        this.owner = owner;
        this.index = index;
    }
    
    public String lookup() throws Exception {
        return Tag.names[this.index];
    }
    
    @Override
    public Object call() throws Exception {
        return this.lookup();
    }
}
