// Stand-in for the protocol-translation library's marker of a cancelled packet (outside code, not rebuilt here).
package com.viaversion.viaversion.exception;

public interface CancelCodecException {
}
