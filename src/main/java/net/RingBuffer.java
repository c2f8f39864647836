/*
 * Keeps the last 240 long samples in a circular array; cursor is the next slot to write.
 */
package net;

public class RingBuffer
{
    private final long[] samples = new long[240];
    private int average;
    private int wrapCount;
    private int cursor;

    public void add(long par1)
    {
        this.samples[this.cursor] = par1;
        ++this.cursor;

        if (this.cursor == 240)
        {
            this.cursor = 0;
        }

        // average stays 0 for the first 240 adds; from the 241st add it is the index one after the
        // cursor.
        if (this.wrapCount < 240)
        {
            this.average = 0;
            ++this.wrapCount;
        }
        else
        {
            this.average = this.wrapIndex(this.cursor + 1);
        }
    }

    public int scaleSample(long par1, int par3)
    {
        // Divides by 1.6666666E7 and scales by par3; e.g. par1 = 33,333,332 and par3 = 10 give 20.
        return (int)(par1 / 1.6666666E7D * (double)par3);
    }

    public int getAverage()
    {
        return this.average;
    }

    public int getCursor()
    {
        return this.cursor;
    }

    public int wrapIndex(int par1)
    {
        return par1 % 240;
    }

    public long[] getSamples()
    {
        return this.samples;
    }
}
