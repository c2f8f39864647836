/*
 * URL stream handler that opens each URL as a ResourceConnection built from this handler, the URL
 * and the loader given at construction.
 */
package net;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

class ResourceStreamHandler
extends URLStreamHandler {
    private final ResourceKey2 loader;

    ResourceStreamHandler(ResourceKey2 resourceLoader) {
        this.loader = resourceLoader;
    }

    @Override
    protected URLConnection openConnection(URL url) {
        ResourceConnection resourceConnection = new ResourceConnection(this, url, this.loader);
        return resourceConnection;
    }
}
