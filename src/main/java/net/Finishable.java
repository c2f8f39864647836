/*
 * Single-method contract that lets callers poll whether a task has finished through isDone.
 */
package net;

public interface Finishable {
    boolean isDone();
}
