/*
 * Records per-frame timing history and draws it as a bar graph with a memory-rate readout.
 * sampleFrame runs once per frame: it reads and resets the shared Stopwatch counters into ring
 * buffers and calls updateMemory to detect drops in used heap. renderGraph then draws those
 * buffers as stacked vertical lines. It measures its own cost in overheadNanos, and the next
 * sampleFrame subtracts that from the frame time. All state is static, so renderGraph draws
 * nothing until sampleFrame has set up settings.
 */
package net;

import org.lwjgl.opengl.GL11;

public class PerfMonitor {

    private static Minecraft2 minecraft;
    private static GameOptions settings;
    private static Profiler profiler;
    public static boolean active;
    public static Stopwatch tickCounter;
    public static Stopwatch renderCounter;
    public static Stopwatch gcCounter;
    public static Stopwatch chunkCounter;
    public static Stopwatch entityCounter;
    public static Stopwatch tileCounter;
    public static Stopwatch particleCounter;
    /**
     * Ring buffers of HISTORY slots, all written at the same index each frame; frameSampled marks
     * slots where updateMemory saw used memory fall.
     */
    private static long[] frameTimes;
    private static long[] tickCounts;
    private static long[] renderCounts;
    private static long[] gcCounts;
    private static long[] chunkCounts;
    private static long[] entityCounts;
    private static long[] tileCounts;
    private static long[] particleCounts;
    private static boolean[] frameSampled;
    private static int sampleIndex;
    private static long lastNanoTime;
    private static long overheadNanos;
    private static long lastCheckMillis;
    private static long lastMemory;
    private static long lastTickMillis;
    private static long lastMemoryCheck;
    private static long tickDuration;
    private static long memoryDelta;
    private static int gcRate;
    /**
     * Five label strings used by renderGraph; entries 0, 1, 3 and 4 are chart labels and entry 2
     * is the suffix after gcRate.
     */
    private static final String[] strings;

    /**
     * Must stay a power of two, because indices are wrapped with a bit mask of HISTORY - 1 rather
     * than a modulo.
     */
    private static final int HISTORY = 512;

    /**
     * Returns true only when used memory is below the previous sample. In that case it turns the
     * growth since the last drop into a per-second rate and restarts both counters. Otherwise it
     * extends tickDuration and memoryDelta from that drop.
     */
    public static boolean updateMemory() {
        long currentMillis = System.currentTimeMillis();
        long currentMemory = usedMemory();
        boolean checked = false;

        if (currentMemory < lastMemoryCheck) {
            // Used memory dropped: a collection happened, so record the allocation rate since the last one
            int gcPerSecond = (int) (memoryDelta / 1.0e6 / (tickDuration / 1000.0));

            // A zero rate keeps the previous reading instead of replacing it.
            if (gcPerSecond > 0) {
                gcRate = gcPerSecond;
            }

            lastCheckMillis = currentMillis;
            lastMemory = currentMemory;
            tickDuration = 0;
            memoryDelta = 0;
            checked = true;
        } else {
            tickDuration = currentMillis - lastCheckMillis;
            memoryDelta = currentMemory - lastMemory;
        }

        lastTickMillis = currentMillis;
        lastMemoryCheck = currentMemory;

        return checked;
    }

    private static long usedMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    /**
     * The game references are fetched on the first call and cached for both this method and
     * renderGraph.
     */
    public static void sampleFrame() {
        if (minecraft == null) {
            minecraft = Minecraft2.getInstance();
            settings = minecraft.gameSettings;
            profiler = minecraft.profiler;
        }

        if (settings.showDebugInfo && (settings.showProfilerChart || settings.showLagometer)) {
            active = true;
        } else {
            active = false;
            // Clearing the baseline means the first frame after the chart is shown again only sets
            // a start time, so the hidden period is not recorded as one long frame.
            lastNanoTime = -1;
            return;
        }

        long currentNano = System.nanoTime();

        if (lastNanoTime == -1) {
            lastNanoTime = currentNano;
            return;
        }

        // Wraps the growing counter into the ring, e.g. sampleIndex 513 gives 513 & 511 = 1;
        // sampleIndex then points at the oldest slot.
        int sampleIdx = sampleIndex++ & frameTimes.length - 1;
        boolean updatedMemory = updateMemory();
        // Time spent drawing the graph last frame is removed, so the chart's own cost does not
        // inflate the bars.
        frameTimes[sampleIdx] = currentNano - lastNanoTime - overheadNanos;
        tickCounts[sampleIdx] = tickCounter.elapsedNanos;
        renderCounts[sampleIdx] = renderCounter.elapsedNanos;
        gcCounts[sampleIdx] = gcCounter.elapsedNanos;
        chunkCounts[sampleIdx] = chunkCounter.elapsedNanos;
        entityCounts[sampleIdx] = entityCounter.elapsedNanos;
        tileCounts[sampleIdx] = tileCounter.elapsedNanos;
        particleCounts[sampleIdx] = particleCounter.elapsedNanos;
        frameSampled[sampleIdx] = updatedMemory;
        // Each counter is reset after being read, so the next slot holds only the next frame's
        // time.
        Stopwatch.resetFor(tickCounter);
        Stopwatch.resetFor(renderCounter);
        Stopwatch.resetFor(entityCounter);
        Stopwatch.resetFor(chunkCounter);
        Stopwatch.resetFor(gcCounter);
        Stopwatch.resetFor(tileCounter);
        Stopwatch.resetFor(particleCounter);

        // Taken after the bookkeeping, so the next frame's time excludes this method's own work.
        lastNanoTime = System.nanoTime();
    }

    public static void renderGraph(ScaledSize scaledResolution) {
        // Does not check showDebugInfo, only the two chart flags.
        if (settings == null || !settings.showProfilerChart && !settings.showLagometer) {
            return;
        }

        long currentNano = System.nanoTime();

        int width = minecraft.displayWidth;
        int height = minecraft.displayHeight;

        // Clears the depth buffer and sets a pixel-space orthographic projection with the origin
        // at the top left, saving both matrices for the restore below.
        GlStateManager.clear(256);
        GlStateManager.matrixMode(5889);
        GlStateManager.pushMatrix();

        GlStateManager.loadIdentity();
        GlStateManager.disableDepth();
        GlStateManager.ortho(0.0, width, height, 0.0, 1000.0, 3000.0);

        GlStateManager.matrixMode(5888);
        GlStateManager.pushMatrix();

        GlStateManager.disableDepth();
        GlStateManager.translate(0.0F, 0.0F, -2000.0F);
        GL11.glLineWidth(1.0F);

        GlStateManager.disableTexture();

        SharedBuffer sharedBuffer = SharedBuffer.getInstance();
        BufferBuilder buffer = sharedBuffer.getBuffer();
        // Line primitives: each drawBar call adds two vertices for one vertical line.
        buffer.begin(1, VertexFormats3.positionColor);

        int alpha;

        for (int i = 0; i < frameTimes.length; i++) {
            // Age-based brightness: the slot at sampleIndex, the oldest, gets 0 + 155 = 155, and
            // the newest, one slot before it, gets 511 * 100 / 512 = 99, so 254.
            alpha = (i - sampleIndex & frameTimes.length - 1) * 100 / frameTimes.length;
            alpha += 155;
            float bottomY = height;
            boolean checked = frameSampled[i];

            // Frames with a detected memory drop get a single orange bar and no breakdown.
            if (checked) {
                drawBar(i, frameTimes[i], alpha, alpha / 2, 0, bottomY, buffer);
                continue;
            }

            drawBar(i, frameTimes[i], alpha, alpha, alpha, bottomY, buffer);
            // Segments are stacked upward from the bottom: each returned height raises bottomY for
            // the next one, and the tick segment is drawn last on top.
            bottomY -= drawBar(i, particleCounts[i], alpha / 2, alpha / 2, alpha / 2, bottomY, buffer);
            bottomY -= drawBar(i, tileCounts[i], 0, alpha, 0, bottomY, buffer);
            bottomY -= drawBar(i, entityCounts[i], alpha, alpha, 0, bottomY, buffer);
            bottomY -= drawBar(i, chunkCounts[i], alpha, 0, 0, bottomY, buffer);
            bottomY -= drawBar(i, gcCounts[i], alpha, 0, alpha, bottomY, buffer);
            bottomY -= drawBar(i, renderCounts[i], 0, 0, alpha, bottomY, buffer);
            drawBar(i, tickCounts[i], 0, alpha, alpha, bottomY, buffer);
        }

        // Horizontal reference lines at 33,333,333 ns (166 px) and 16,666,666 ns (83 px) across
        // the whole history width.
        drawBarSpan(0, frameTimes.length, 33333333L, 196, 196, 196, height, buffer);
        drawBarSpan(0, frameTimes.length, 16666666L, 196, 196, 196, height, buffer);
        sharedBuffer.flush();

        GlStateManager.enableTexture();

        // alpha is reused here only as an 80 pixel offset; the labels sit near the two reference
        // lines, each drawn once in dark grey one pixel off as a shadow and then in light grey.
        alpha = 80;
        int y = height - alpha;
        int baseY = y - 80;
        minecraft.fontRenderer.drawString(strings[1], 2, baseY + 1, 0xFF777777);
        minecraft.fontRenderer.drawString(strings[3], 1, baseY, 0xFFC4C4C4);

        minecraft.fontRenderer.drawString(strings[4], 2, y + 1, 0xFF777777);
        minecraft.fontRenderer.drawString(strings[0], 1, y, 0xFFC4C4C4);

        // Restores projection and model-view in the same order they were pushed.
        GlStateManager.matrixMode(5889);
        GlStateManager.popMatrix();

        GlStateManager.matrixMode(5888);
        GlStateManager.popMatrix();

        GlStateManager.enableTexture();

        // Fades from 1 to 0 over the second after the last detected memory drop; at 0.5 s it gives
        // colour 212, 127, 15, and at weight 1 it gives 255, 155, 20.
        float weight = 1.0F - (float) ((System.currentTimeMillis() - lastCheckMillis) / 1000.0);
        weight = MathHelper.clamp(weight, 0.0F, 1.0F);
        int red = (int) (170.0F + weight * 85.0F);
        int green = (int) (100.0F + weight * 55.0F);
        int blue = (int) (10.0F + weight * 10.0F);
        int color = red << 16 | green << 8 | blue;

        int scale = scaledResolution.getScale();
        // Places the readout just right of the 512-slot graph, in scaled GUI coordinates.
        int x = (512 / scale) + 2;
        y = (height / scale) - 8;

        InGameHud.fill(x - 1, y - 1, x + 50, y + 10, -1605349296);

        minecraft.fontRenderer.drawString(" " + (gcRate + strings[2]), x, y, color);

        // Stored for the next sampleFrame to subtract.
        overheadNanos = System.nanoTime() - currentNano;
    }

    /**
     * @return Height of span.
     */
    private static long drawBar(int x, long time, int r, int g, int b, float bottomY, BufferBuilder buffer) {
        // 200,000 ns per pixel, so 1 ms is 5 px; bars under 3 px, below 0.6 ms, are skipped and
        // return 0 so the stack leaves no gap.
        long nanosPerPixel = 200_000L;
        long heightPixels = time / nanosPerPixel;

        if (heightPixels < 3) {
            return 0L;
        }

        buffer.pos(x + 0.5F, bottomY - heightPixels + 0.5F, 0.0).color(r, g, b, 255).endVertex();
        buffer.pos(x + 0.5F, bottomY + 0.5F, 0.0).color(r, g, b, 255).endVertex();
        return heightPixels;
    }

    /**
     * @return Height of span.
     */
    private static long drawBarSpan(int x1, int x2, long time, int r, int g, int b, float bottomY, BufferBuilder buffer) {
        // Same scale as drawBar, but it draws a horizontal line at that height from x1 to x2
        // instead of a vertical bar.
        long nanosPerPixel = 200_000L;
        long heightPixels = time / nanosPerPixel;

        if (heightPixels < 3) {
            return 0L;
        }

        buffer.pos(x1 + 0.5F, bottomY - heightPixels + 0.5F, 0.0).color(r, g, b, 255).endVertex();
        buffer.pos(x2 + 0.5F, bottomY - heightPixels + 0.5F, 0.0).color(r, g, b, 255).endVertex();
        return heightPixels;
    }

    public static boolean isActive() {
        return active;
    }

    static {
        // Fills the five-entry strings table before the timing state is set up.
        String[] values = new String[5];
        int i = 0;
        String string = "";
        int length = string.length();
        int op = 2;
        int index = -1;
        int key = 39;
        boolean lastPart = false;

        // Two encoded parts of length-prefixed chunks, each XOR-decoded with its own key
        for (; ; ) {
            index++;
            String chunk = string.substring(index, index + op);
            char c[] = chunk.toCharArray();

            for (int j = 0; j < c.length; j++) {
                int key2;

                switch (j % 7) {
                    case 0:
                        key2 = 55;
                        break;
                    case 1:
                        key2 = 55;
                        break;
                    case 2:
                        key2 = 66;
                        break;
                    case 3:
                        key2 = 66;
                        break;
                    case 4:
                        key2 = 95;
                        break;
                    case 5:
                        key2 = 121;
                        break;
                    default:
                        key2 = 123;
                        break;
                }

                c[j] ^= key ^ key2;
            }

            values[i++] = new String(c).intern();

            if ((index += op) < length) {
                op = string.charAt(index);
                continue;
            }

            if (lastPart) {
                break;
            }

            string = "";
            length = string.length();
            op = 2;
            index = -1;
            key = 72;
            lastPart = true;
        }

        strings = values;

        active = false;
        tickCounter = new Stopwatch();
        renderCounter = new Stopwatch();
        gcCounter = new Stopwatch();
        chunkCounter = new Stopwatch();
        entityCounter = new Stopwatch();
        tileCounter = new Stopwatch();
        particleCounter = new Stopwatch();
        // All buffers share one length, so a single masked index is valid for every one.
        frameTimes = new long[HISTORY];
        tickCounts = new long[HISTORY];
        renderCounts = new long[HISTORY];
        gcCounts = new long[HISTORY];
        chunkCounts = new long[HISTORY];
        entityCounts = new long[HISTORY];
        tileCounts = new long[HISTORY];
        particleCounts = new long[HISTORY];
        frameSampled = new boolean[HISTORY];
        sampleIndex = 0;
        // -1 marks that no frame baseline exists yet.
        lastNanoTime = -1;
        overheadNanos = 0;
        lastCheckMillis = System.currentTimeMillis();
        lastMemory = usedMemory();
        lastTickMillis = lastCheckMillis;
        lastMemoryCheck = lastMemory;
        // Starts at 1 rather than 0, so the first division in updateMemory is by a non-zero
        // duration.
        tickDuration = 1;
        memoryDelta = 0;
        gcRate = 0;
    }

}
