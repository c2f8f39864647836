/*
 * A BitBudget whose consume does nothing, so calls to it never draw down the budget given at
 * construction.
 */
package net;

class NoOpTimer extends BitBudget
{
    NoOpTimer(long budget)
    {
        super(budget);
    }

    @Override
    public void consume(long amount)
    {
    }
}
