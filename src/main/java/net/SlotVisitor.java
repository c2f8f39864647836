/*
 * Callback taking one enchantment and its level per call.
 */
package net;

interface SlotVisitor {

    void visit(Enchantment enchantment, int level);
}
