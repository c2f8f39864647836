package net;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkBuildWorker implements Runnable
{
    private static final Logger logger;
    private final ChunkBuildDispatcher queue;
    private final BufferBuilderStorage fallback;
    private static final String[] texts;
    
    public ChunkBuildWorker(final ChunkBuildDispatcher queue) {
        this(queue, null);
    }
    
    public ChunkBuildWorker(final ChunkBuildDispatcher queue, final BufferBuilderStorage fallback) {
        this.queue = queue;
        this.fallback = fallback;
    }
    
    @Override
    public void run() {
        try {
            while (true) {
                this.processTask(this.queue.take());
            }
        }
        catch (InterruptedException ex) {
            ChunkBuildWorker.logger.debug(ChunkBuildWorker.texts[0]);
        }
        catch (Throwable t) {
            final CrashReport crashReport = CrashReport.fromThrowable(t, ChunkBuildWorker.texts[4]);
            Minecraft2.getInstance().displayCrashReport(Minecraft2.getInstance().createCrashScreen(crashReport));
        }
    }
    
    protected void processTask(final ChunkBuildTask task) throws InterruptedException {
        final int flag = Flags3.first();
        task.getLock().lock();
        try {
            if (flag != 0 && task.getState() != TaskStatus.PENDING) {
                if (!task.isFinished()) {
                    ChunkBuildWorker.logger.warn(String.valueOf(new StringBuilder(ChunkBuildWorker.texts[1]).append(task.getState()).append(ChunkBuildWorker.texts[3])));
                }
                return;
            }
            task.setState(TaskStatus.COMPILING);
        }
        finally {
            task.getLock().unlock();
        }
        final Entity2 viewEntity = Minecraft2.getInstance().getViewEntity();
        if (flag != 0) {
            if (viewEntity == null) {
                task.complete();
                return;
            }
            task.setResult(this.resolveFallback());
        }
        final float n = (float)viewEntity.posX;
        final float n2 = (float)viewEntity.posY + viewEntity.getEyeHeight();
        final float n3 = (float)viewEntity.posZ;
        final TaskType buildType = task.getBuildType();
        // With the flag clear, a REBUILD_CHUNK task goes down the resort path
        if (flag != 0 && buildType == TaskType.REBUILD_CHUNK) {
            task.getOwner().rebuild(n, n2, n3, task);
        }
        else if (buildType == (flag != 0 ? TaskType.RESORT_TRANSPARENCY : TaskType.REBUILD_CHUNK)) {
            task.getOwner().resortTransparency(n, n2, n3, task);
        }
        task.getLock().lock();
        try {
            if (flag != 0 && task.getState() != TaskStatus.COMPILING) {
                if (!task.isFinished()) {
                    ChunkBuildWorker.logger.warn(String.valueOf(new StringBuilder(ChunkBuildWorker.texts[5]).append(task.getState()).append(ChunkBuildWorker.texts[2])));
                }
                uploadResult(task);
                return;
            }
            task.setState(TaskStatus.UPLOADING);
        }
        finally {
            task.getLock().unlock();
        }
        final ChunkPayload payload = task.getPayload();
        final ArrayList list = Lists.newArrayList();
        if (flag != 0 && buildType == TaskType.REBUILD_CHUNK) {
            final RenderLayer[] values;
            final int length = (values = RenderLayer.values()).length;
            int i = 0;
            while (i < length) {
                final RenderLayer renderLayer = values[i];
                if (payload.hasLayer(renderLayer)) {
                    list.add(this.queue.compile(renderLayer, task.getResult().getBuffer(renderLayer), task.getOwner(), payload));
                }
                ++i;
            }
        }
        else if (buildType == (flag != 0 ? TaskType.RESORT_TRANSPARENCY : TaskType.REBUILD_CHUNK)) {
            list.add(this.queue.compile(RenderLayer.TRANSLUCENT, task.getResult().getBuffer(RenderLayer.TRANSLUCENT), task.getOwner(), payload));
        }
        final ListenableFuture allAsList = Futures.allAsList(list);
        task.addCallback(new FutureCanceller(this, allAsList));
        Futures.addCallback(allAsList, new UploadResultCallback(this, task, payload));
    }
    
    private BufferBuilderStorage resolveFallback() throws InterruptedException {
        final int flag = Flags3.first();
        if (flag == 0 || this.fallback == null) {
            return this.queue.newResult();
        }
        return this.fallback;
    }
    
    private void uploadResult(final ChunkBuildTask chunkBuildTask) {
        final int flag = Flags3.second();
        if (flag != 0 || this.fallback == null) {
            this.queue.upload(chunkBuildTask.getResult());
        }
    }
    
    static void uploadResult(final ChunkBuildWorker chunkBuildWorker, final ChunkBuildTask chunkBuildTask) {
        chunkBuildWorker.uploadResult(chunkBuildTask);
    }
    
    static Logger getLogger() {
        return ChunkBuildWorker.logger;
    }
    
    // Decodes the string table
    static {
        final String[] table = new String[6];
        int index = 0;
        String source = "";
        int sourceLength = "".length();
        char chunkLength = '\u0019';
        int offset = -1;
        decode:
        while (true) {
            int seed = 97;
            ++offset;
            String chunk = source.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                final int currentStage = stage;
                final char[] chars = chunk.toCharArray();
                final int length = chars.length;
                int pos = 0;
                while (true) {
                    if (length <= pos) {
                        final String decoded = new String(chars).intern();
                        switch (currentStage) {
                            case 0:
                                table[index++] = decoded;
                                if ((offset += chunkLength) < sourceLength) {
                                    chunkLength = source.charAt(offset);
                                    break;
                                }
                                break decode;
                            default:
                                table[index++] = decoded;
                                if ((offset += chunkLength) < sourceLength) {
                                    chunkLength = source.charAt(offset);
                                    continue decode;
                                }
                                source = "";
                                sourceLength = "".length();
                                chunkLength = '\u000f';
                                offset = -1;
                                break;
                        }
                        seed = 93;
                        ++offset;
                        chunk = source.substring(offset, offset + chunkLength);
                        stage = 0;
                        break;
                    }
                    final int key;
                    switch (pos % 7) {
                        case 0:
                            key = 98;
                            break;
                        case 1:
                            key = 110;
                            break;
                        case 2:
                            key = 31;
                            break;
                        case 3:
                            key = 125;
                            break;
                        case 4:
                            key = 20;
                            break;
                        case 5:
                            key = 57;
                            break;
                        default:
                            key = 80;
                            break;
                    }
                    chars[pos] = (char)(chars[pos] ^ (seed ^ key));
                    ++pos;
                }
            }
        }
        texts = table;
        logger = LogManager.getLogger();
    }
}
