/*
 * An untyped ArrayList subclass whose only constructor reachable from outside ignores its
 * argument.
 */
package net;

import java.util.ArrayList;

class RestrictedList extends ArrayList
{
    private RestrictedList() {
    }

    RestrictedList(final RestrictedList ignored) {
        this();
    }
}
