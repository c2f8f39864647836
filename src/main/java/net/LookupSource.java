package net;

import java.util.List;
import java.util.Map;

public interface LookupSource {

	int findId(ICommandSender p0, String p1);

	List findEntries(ICommandSender p0, String p1, BlockPos p2);

	List findAll(ICommandSender p0);

	Map getIndex();
}
