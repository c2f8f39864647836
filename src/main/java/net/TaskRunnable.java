/*
 * Runnable that captures a render layer, its buffer builder, camera view and chunk result, and
 * passes them all to the owning dispatcher's upload when run, so the upload can be deferred to
 * whoever executes it.
 */
package net;

class TaskRunnable implements Runnable
{
    final RenderDispatcher owner;
    private final RenderLayer layer;
    
    private final BufferBuilder builder;
    
    private final Flags3 cameraView;
    private final ChunkRenderResult result;
    
    TaskRunnable(final RenderDispatcher owner, final RenderLayer layer, final BufferBuilder builder, final Flags3 cameraView, final ChunkRenderResult result)
    {
        this.owner = owner;
        this.layer = layer;
        this.builder = builder;
        this.cameraView = cameraView;
        this.result = result;
    }
    
    @Override
    public void run()
    {
        this.owner.upload(this.layer, this.builder, this.cameraView, this.result);
    }
}
