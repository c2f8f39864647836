/*
 * Contract for building a Map for a given WorldBlock.
 */
package net;

import java.util.Map;

public interface MapSource
{
    Map createMap(final WorldBlock blockPos);
}
