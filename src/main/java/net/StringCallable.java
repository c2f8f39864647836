/*
 * Wraps a NetSession as a Callable, so code that runs tasks can fetch the session's username; call
 * just delegates to getResult.
 */
package net;

import java.util.concurrent.Callable;

class StringCallable implements Callable
    {

        public String getResult() throws Exception
        {
            return target.getUsername();
        }

        @Override
        public Object call() throws Exception
        {
            return getResult();
        }

        final NetSession target;

        StringCallable(NetSession netsession)
        {
            target = netsession;
        }
    }
