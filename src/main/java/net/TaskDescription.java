/*
 * A Callable whose result is the string form of the task's ridingEntity. A null ridingEntity makes
 * describe and call throw NullPointerException.
 */
package net;

import java.util.concurrent.Callable;

class TaskDescription implements Callable
{
    final Entity2 task;
    
    TaskDescription(final Entity2 task) {
        this.task = task;
    }
    
    public String describe() throws Exception {
        return this.task.ridingEntity.toString();
    }
    
    @Override
    public Object call() throws Exception {
        return this.describe();
    }
}
