package net;

import com.google.common.util.concurrent.FutureCallback;

import java.util.List;
import java.util.concurrent.CancellationException;

class UploadResultCallback implements FutureCallback {
    final ChunkBuildWorker owner;
    private final ChunkBuildTask task;
    private final ChunkPayload listener;
    private static final String[] stringTable;

    static {
        // Decodes the masked string table
        String[] table = new String[3];
        int index = 0;
        String encoded = "";
        int length = "".length();
        char chunkLength = '\u000f';
        int pos = -1;

        while (true) {
            ++pos;
            char[] chars = encoded.substring(pos, pos + chunkLength).toCharArray();

            for (int j = 0; j < chars.length; ++j) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 86;
                        break;
                    case 1:
                        mask = 62;
                        break;
                    case 2:
                        mask = 50;
                        break;
                    case 3:
                        mask = 4;
                        break;
                    case 4:
                        mask = 100;
                        break;
                    case 5:
                        mask = 42;
                        break;
                    default:
                        mask = 20;
                        break;
                }

                chars[j] = (char) (chars[j] ^ (28 ^ mask));
            }

            table[index++] = new String(chars).intern();
            if ((pos += chunkLength) >= length) {
                break;
            }

            chunkLength = encoded.charAt(pos);
        }

        stringTable = table;
    }

    UploadResultCallback(ChunkBuildWorker owner, ChunkBuildTask task, ChunkPayload listener) {
        this.owner = owner;
        this.task = task;
        this.listener = listener;
    }

    public void handleResult(List results) {
        ChunkBuildWorker.uploadResult(this.owner, this.task);
        int mode = Flags3.getMode();
        this.task.getLock().lock();

        try {
            if (mode == 0) {
                return;
            }

            if (this.task.getState() == TaskStatus.UPLOADING) {
                this.task.setState(TaskStatus.DONE);
            } else {
                if (!this.task.isFinished()) {
                    ChunkBuildWorker.getLogger().warn(new StringBuilder(stringTable[1]).append(this.task.getState()).append(stringTable[2]).toString());
                }

                return;
            }
        } finally {
            this.task.getLock().unlock();
        }

        this.task.getOwner().setResult(this.listener);
    }

    public void onFailure(Throwable error) {
        int level = Flags3.getLevel();
        ChunkBuildWorker.uploadResult(this.owner, this.task);
        boolean ignored = error instanceof CancellationException;
        if (level == 0) {
            if (ignored) {
                return;
            }

            ignored = error instanceof InterruptedException;
        }

        if (!ignored) {
            Minecraft2.getInstance().reportCrash(CrashReport.fromThrowable(error, stringTable[0]));
        }
    }

    public void onSuccess(Object result) {
        this.handleResult((List) result);
    }
}
