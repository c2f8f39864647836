// Stand-in for the host game engine's entity type predicate of the target selector (not rebuilt here).
package net;

public class DefaultTypePredicate {
}
