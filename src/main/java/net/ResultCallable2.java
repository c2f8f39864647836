/*
 * Callable that passes the spawn x, y and z of the given LevelData to
 * CrashReportCategory.formatLocation and returns that string; any exception from those calls comes
 * out of call.
 */
package net;

import java.util.concurrent.Callable;

class ResultCallable2
    implements Callable
{

    ResultCallable2(LevelData worldinfo)
    {
        source = worldinfo;
    }

    public String fetch()
        throws Exception
    {
        return CrashReportCategory.formatLocation(LevelData.spawnXOf(source), LevelData.spawnYOf(source), LevelData.spawnZOf(source));
    }

    public Object call()
        throws Exception
    {
        return fetch();
    }

    final LevelData source;
}
