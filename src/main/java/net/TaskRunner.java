/*
 * Runnable that hands the stored CloudProgress to the Minecraft2 instance's handleProgress; run
 * does not use the DiskCache owner.
 */
package net;

class TaskRunner
    implements Runnable
{

    TaskRunner(DiskCache cloudmanager, Minecraft2 minecraft, CloudProgress cloudprogress)
    {
        owner = cloudmanager;
        target = minecraft;
        request = cloudprogress;
    }

    public void run()
    {
        target.handleProgress(request);
    }

    final DiskCache owner;
    private final Minecraft2 target;
    private final CloudProgress request;
}
