/*
 * A Callable that waits until it is called to turn an ItemStack's item into text, returning
 * String.valueOf of that item.
 */
package net;

import java.util.concurrent.Callable;

class ValueCallable5 implements Callable
{
    final ScreenRenderer2 source;
    private final ItemStack valueSource;

    ValueCallable5(ScreenRenderer2 rendererSource, ItemStack stackSource)
    {
        this.source = rendererSource;
        this.valueSource = stackSource;
    }

    public String getValueText() throws Exception
    {
        return String.valueOf(this.valueSource.getItem());
    }

    @Override
    public Object call() throws Exception {
        return this.getValueText();
    }
}
