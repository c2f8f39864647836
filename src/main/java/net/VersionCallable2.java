/*
 * Serves as a Callable that reports what the given Server's profiler is doing; call simply
 * delegates to lookupName. The profiler's current section is returned, unless Server.flagString()
 * is non-null and the profiler is disabled. In that case the fixed label built when the class
 * loads is returned.
 */
package net;

import java.util.concurrent.Callable;

class VersionCallable2 implements Callable {
	final Server gameProfile;
	private static final String label;
	
	static {
		final char[] array = "".toCharArray();
		final int length = array.length;
		final int n = 4;
		int i = 0;
		while (true) {
			if (length <= i) {
				break;
			}
			final char char1 = array[i];
			int n6 = 0;
			switch (i % 7) {
				case 0: {
					n6 = 3;
					break;
				}
				case 1: {
					n6 = 53;
					break;
				}
				case 2: {
					n6 = 61;
					break;
				}
				case 3: {
					n6 = 57;
					break;
				}
				case 4: {
					n6 = 111;
					break;
				}
				case 5: {
					n6 = 80;
					break;
				}
				default: {
					n6 = 123;
					break;
				}
			}
			// Each character is XORed with 4 combined with a mask chosen by its index mod 7.
			array[i] = (char)(char1 ^ (n ^ n6));
			++i;
		}
		label = new String(array).intern();
	}
	
	VersionCallable2(final Server server) {
        super();
        gameProfile = server;
    }

    public String lookupName() throws Exception {
        final String n = Server.flagString();
        // A null flag string skips the enabled check.
        if (n == null) {
            return this.gameProfile.profiler.getCurrentSection();
        }
        if (!this.gameProfile.profiler.enabled) {
            return VersionCallable2.label;
        }
        return this.gameProfile.profiler.getCurrentSection();
    }

    @Override
    public Object call() throws Exception {
        return this.lookupName();
    }
}
