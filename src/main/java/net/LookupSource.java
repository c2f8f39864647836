/*
 * Lookup contract that resolves ids, entry lists and an index map for a connection.
 */
package net;

import java.util.List;
import java.util.Map;

public interface LookupSource {

	int findId(PlayerConnection2 p0, String p1);

	List findEntries(PlayerConnection2 p0, String p1, BlockPos p2);

	List findAll(PlayerConnection2 p0);

	Map getIndex();
}
