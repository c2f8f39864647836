// Stand-in for the protocol-translation library's exception that cancels an outgoing packet (outside code, not rebuilt
// here).
package com.viaversion.viaversion.exception;

import io.netty.handler.codec.EncoderException;

public class CancelEncoderException extends EncoderException implements CancelCodecException {
    public CancelEncoderException(Throwable cause) {
        super(cause);
    }

    public static CancelEncoderException generate(Throwable cause) {
        return new CancelEncoderException(cause);
    }
}
