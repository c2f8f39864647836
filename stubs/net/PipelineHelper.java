// Stand-in for the host platform's pipeline hooks of the protocol-translation layer (not rebuilt here); it keeps the
// flags that the transform decoder reads (active, no forced reordering: callers take their real path).
package net;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

public class PipelineHelper {
    private static int active = 1;
    private static int reorder;

    public static int activeFlag() {
        return active;
    }

    public static int reorderFlag() {
        return reorder;
    }

    public static void applyCustomCompression(ChannelHandlerContext context, ByteBuf buf) {
    }

    public static void applyCustomDecompression(ChannelHandlerContext context, ByteBuf buf) {
    }
}
