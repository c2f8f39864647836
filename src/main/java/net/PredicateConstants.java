/*
 * Exposes two shared Guava Predicate instances as constants to every implementer.
 */
package net;

import com.google.common.base.Predicate;

public interface PredicateConstants extends Marker2
{
    Predicate firstPredicate = new InstanceFilter();
    Predicate secondPredicate = new EntitySelector();
}
