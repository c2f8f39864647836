/*
 * Pairs a Request owner with its LoadCallback2 data and a done flag that starts false; only the
 * flag has a setter, so owner and data stay as constructed.
 */
package net;

public class TaskHolder
{

    private Request owner = null;
    private LoadCallback2 data = null;
    private boolean done = false;

    public TaskHolder(Request owner, LoadCallback2 data)
    {
        this.owner = owner;
        this.data = data;
    }

    public Request getOwner()
    {
        return owner;
    }

    public LoadCallback2 getData()
    {
        return data;
    }

    public boolean isDone()
    {
        return done;
    }

    public void setDone(boolean done)
    {
        this.done = done;
    }
}
