package net;

import java.util.Map;

public interface MapSource
{
    Map createMap(final Block2 blockPos);
}
