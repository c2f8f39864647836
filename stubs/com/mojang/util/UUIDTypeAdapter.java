// Stand-in for authlib's UUID adapter (the sign-in library is not rebuilt here): a UUID as 32 hex digits and back.
package com.mojang.util;

import java.util.UUID;

public class UUIDTypeAdapter {

    public static UUID fromString(String input) {
        return UUID.fromString(input.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
    }
}
