// Stand-in for the host game engine's resource manager (not rebuilt here): it is handed the packs on each load, puts
// each pack in the chain (ResourceLoaderChain) of each namespace it holds, and looks a location up in its namespace's chain.
package net;

import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiResourceManager implements EntryRegistry {
    private static final Logger logger = LogManager.getLogger();
    private final Map<String, ResourceLoaderChain> chains = Maps.newLinkedHashMap();
    private final JsonParser2 parser;

    public MultiResourceManager(JsonParser2 parser) {
        this.parser = parser;
    }

    public void reloadResources(List<ResourceLoader3> packs) {
        this.chains.clear();
        logger.info("Resource packs: {}", Joiner.on(", ").join(Iterables.transform(packs, new NiNameFunction(this))));
        for (final ResourceLoader3 pack : packs) {
            for (final Object namespace : pack.getDomains()) {
                ResourceLoaderChain chain = this.chains.get(namespace);
                if (chain == null) {
                    chain = new ResourceLoaderChain(this.parser);
                    this.chains.put((String) namespace, chain);
                }
                chain.addLoader(pack);
            }
        }
    }

    @Override
    public Set getKeys() {
        return this.chains.keySet();
    }

    @Override
    public Resource2 openEntry(ResourceKey2 location) throws IOException {
        return this.getChain(location).openEntry(location);
    }

    @Override
    public List listEntries(ResourceKey2 location) throws IOException {
        return this.getChain(location).listEntries(location);
    }

    private ResourceLoaderChain getChain(ResourceKey2 location) throws FileNotFoundException {
        final ResourceLoaderChain chain = this.chains.get(location.getNamespace());
        if (chain == null) {
            throw new FileNotFoundException(location.toString());
        }
        return chain;
    }
}
