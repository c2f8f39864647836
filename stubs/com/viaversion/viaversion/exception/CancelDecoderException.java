// Stand-in for the protocol-translation library's exception that cancels an incoming packet (outside code, not rebuilt
// here).
package com.viaversion.viaversion.exception;

import io.netty.handler.codec.DecoderException;

public class CancelDecoderException extends DecoderException implements CancelCodecException {
    public CancelDecoderException(Throwable cause) {
        super(cause);
    }

    public static CancelDecoderException generate(Throwable cause) {
        return new CancelDecoderException(cause);
    }
}
