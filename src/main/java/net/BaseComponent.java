/*
 * Builds a tree of text elements: each component keeps an ordered list of child elements and one
 * Annotation, created on first use, and each child's Annotation is given its owner's Annotation as
 * parent. addChild and withName append children, and withType swaps in a new Annotation and
 * re-parents every current child to it. Iteration yields the component itself and then its
 * flattened descendants. getLabel and getPath walk that sequence to build plain text, or text with
 * a formatting code and reset around each element. equals and hashCode both compare the children
 * and the Annotation.
 */
package net;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public abstract class BaseComponent implements ChatComponent2
{
    /**
     * Ordered child elements. Once a child has been added its Annotation has this component's
     * Annotation as parent; withType and getType re-establish that link whenever the Annotation is
     * replaced or first created.
     */
    protected List children = Lists.newArrayList();
    /**
     * Stays null until getType creates it or withType sets it; toString reads it directly and so
     * may print null.
     */
    private Annotation style;
    private static final String[] strings;

    /**
     * Calls getType before adding, so the first child also forces this component's Annotation into
     * existence. Returns this for chaining.
     */
    @Override
    public Element addChild(Element child)
    {
        child.getType().setParent(this.getType());
        this.children.add(child);
        return this;
    }

    @Override
    public List getChildren()
    {
        return this.children;
    }

    @Override
    public Element withName(String text)
    {
        return this.addChild(new ResourceName(text));
    }

    /**
     * If style is null, each getType call in the loop sees null and creates a fresh Annotation, so
     * the children end up parented to a new default instead of to null. The loop returns once the
     * iterator is exhausted while the guard array is non-null.
     */
    @Override
    public Element withType(Annotation style)
    {
        String[] guard = StringTable.getGuardKeys();
        this.style = style;
        Iterator iterator = this.children.iterator();

        try
        {
            while (true)
            {
                if (iterator.hasNext())
                {
                    Element child = (Element)iterator.next();
                    child.getType().setParent(this.getType());
                }
                else if (guard != null)
                {
                    return this;
                }
            }
        }
        catch (WrappedReportException e)
        {
            throw rethrow(e);
        }
    }

    /**
     * Lazily creates the Annotation and, in that same step, parents every existing child to it, so
     * children added before the first call are linked too.
     */
    @Override
    public Annotation getType()
    {
        try
        {
            if (this.style == null)
            {
                this.style = new Annotation();
                Iterator iterator = this.children.iterator();

                while (iterator.hasNext())
                {
                    Element child = (Element)iterator.next();
                    child.getType().setParent(this.style);
                }
            }

            return this.style;
        }
        catch (WrappedReportException e)
        {
            throw rethrow(e);
        }
    }

    /**
     * Puts this component first, then its flattened descendants, so for a component with children
     * A and B the walk visits this, then whatever flatten yields for A and B in list order.
     */
    @Override
    public Iterator iterator()
    {
        return Iterators.concat(Iterators.forArray(new BaseComponent[] {this}), flatten(this.children));
    }

    @Override
    public final String getLabel()
    {
        String[] guard = StringTable.getGuardKeys();
        StringBuilder builder = new StringBuilder();
        Iterator iterator = this.iterator();

        try
        {
            while (true)
            {
                if (iterator.hasNext())
                {
                    Element element = (Element)iterator.next();
                    builder.append(element.getName());
                }
                else if (guard != null)
                {
                    return builder.toString();
                }
            }
        }
        catch (WrappedReportException e)
        {
            throw rethrow(e);
        }
    }

    /**
     * Each element contributes its formatting code, its name and a reset, so two elements give
     * code1 name1 RESET code2 name2 RESET, and one element's style cannot spill into the next.
     */
    @Override
    public final String getPath()
    {
        String[] guard = StringTable.getGuardKeys();
        StringBuilder builder = new StringBuilder();
        Iterator iterator = this.iterator();

        try
        {
            while (true)
            {
                if (iterator.hasNext())
                {
                    Element element = (Element)iterator.next();
                    builder.append(element.getType().getFormattingCode());
                    builder.append(element.getName());
                    builder.append(ChatFormat.RESET);
                }
                else if (guard != null)
                {
                    return builder.toString();
                }
            }
        }
        catch (WrappedReportException e)
        {
            throw rethrow(e);
        }
    }

    /**
     * Maps each component through IteratorFunction to an iterator, concatenates those iterators in
     * order, then passes every resulting element through ComponentCopier. The result is lazy and
     * reads the iterable only as it is consumed.
     */
    public static Iterator flatten(Iterable components)
    {
        return Iterators.transform(Iterators.concat(Iterators.transform(components.iterator(), new IteratorFunction())), new ComponentCopier());
    }

    /**
     * Identity short-circuits to true, and any non-BaseComponent gives false. The Annotations are
     * compared only when the child lists are equal, and comparing them through getType may create
     * either side's Annotation.
     */
    @Override
    public boolean equals(Object other)
    {
        String[] guard = StringTable.getGuardKeys();
        Object candidate = this;

        try
        {
            if (guard != null)
            {
                if (candidate == other)
                {
                    return true;
                }

                candidate = other;

                if (!(candidate instanceof BaseComponent))
                {
                    return false;
                }
            }

            BaseComponent component = (BaseComponent)candidate;
            boolean equal = this.children.equals(component.children);

            if (guard == null || !equal)
            {
                return equal;
            }

            return this.getType().equals(component.getType());
        }
        catch (WrappedReportException e)
        {
            throw rethrow(e);
        }
    }

    /**
     * Combines the same two parts that equals compares, keeping equal components' hash codes
     * equal; it too creates the Annotation if it is still null.
     */
    @Override
    public int hashCode()
    {
        return 31 * this.getType().hashCode() + this.children.hashCode();
    }

    @Override
    public String toString()
    {
        return strings[0] + this.style + strings[1] + this.children + '}';
    }

    /**
     * Returns the exception unchanged so that callers can write throw rethrow(e).
     */
    private static WrappedReportException rethrow(WrappedReportException e)
    {
        return e;
    }

    /**
     * Fills the two-entry string table used by toString. Each pass reads a chunk of the packed
     * text, XORs every character with 125 ^ key, where key cycles through seven constants by the
     * character's position mod 7, and interns the result.
     */
    static
    {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = 20;
        int offset = -1;

        while (true)
        {
            ++offset;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int charIndex = 0;

            while (charIndex < chars.length)
            {
                int key;

                switch (charIndex % 7)
                {
                    case 0:
                        key = 84;
                        break;
                    case 1:
                        key = 9;
                        break;
                    case 2:
                        key = 31;
                        break;
                    case 3:
                        key = 90;
                        break;
                    case 4:
                        key = 73;
                        break;
                    case 5:
                        key = 119;
                        break;
                    default:
                        key = 75;
                }

                chars[charIndex] = (char)(chars[charIndex] ^ (125 ^ key));
                ++charIndex;
            }

            decoded[count++] = (new String(chars)).intern();

            if ((offset += chunkLength) >= packedLength)
            {
                break;
            }

            // The first chunk is 20 characters long; the length of each later chunk is read from
            // the character at the current offset.
            chunkLength = packed.charAt(offset);
        }

        strings = decoded;
    }
}
