/*
 * Holds a key, a label and a cached result string, which getName fills from a counted link in the
 * active server's scoreboard registry. getName, deepCopy and equals first read
 * StringTable.current() and take a different path depending on whether it is null. A static table
 * of five decoded strings supplies the format used by getName and the fixed pieces of toString.
 * copy routes through deepCopy, so copying through the base type also copies children.
 */
package net;

import java.util.Iterator;

public class StatusNode extends BaseComponent {
    private final String key;
    private final String label;
    /**
     * Starts empty, so when StringTable.current() is non-null the first getName call with an
     * active server computes the value; a non-empty result is then returned unchanged.
     */
    private String result = "";
    /**
     * Filled once by the static initializer; getName reads index 2 and toString reads indices 0,
     * 1, 3 and 4.
     */
    private static final String[] texts;

    // Decodes the packed string table used by toString and getName.
    static {
        String[] decoded = new String[5];
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        // Each later chunk's length is stored as a char just before it, so after a chunk is read,
        // position lands on that length char and the next pass skips it with position += 1.
        char chunkLength = '\u0015';
        int position = -1;

        outer:
        while (true) {
            int seed = 113;
            position += 1;
            String chunk = source.substring(position, position + chunkLength);
            int stage = -1;

            while (true) {
                char[] chars = chunk.toCharArray();

                for (int index = 0; index < chars.length; index++) {
                    int mask;
                    // The mask repeats every seven characters and is combined with the current
                    // source's seed, so each character is XORed with seed ^ mask.
                    switch (index % 7) {
                    case 0:
                        mask = 79;
                        break;
                    case 1:
                        mask = 20;
                        break;
                    case 2:
                        mask = 73;
                        break;
                    case 3:
                        mask = 113;
                        break;
                    case 4:
                        mask = 42;
                        break;
                    case 5:
                        mask = 119;
                        break;
                    default:
                        mask = 116;
                    }

                    chars[index] = (char) (chars[index] ^ (seed ^ mask));
                }

                String value = (new String(chars)).intern();
                // stage is -1 while the first source is read and 0 for the second; the table is
                // stored only once the second source runs out.
                if (stage == 0) {
                    decoded[count++] = value;
                    position += chunkLength;
                    if (position >= sourceLength) {
                        texts = decoded;
                        break outer;
                    }

                    chunkLength = source.charAt(position);
                } else {
                    decoded[count++] = value;
                    position += chunkLength;
                    if (position < sourceLength) {
                        chunkLength = source.charAt(position);
                        continue outer;
                    }

                    // The first source is used up, so reading switches to the second source with
                    // its own first chunk length and seed 94.
                    source = "";
                    sourceLength = "".length();
                    chunkLength = '\b';
                    position = -1;
                }

                seed = 94;
                position += 1;
                chunk = source.substring(position, position + chunkLength);
                stage = 0;
            }
        }
    }

    public StatusNode(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return this.key;
    }

    public String getLabel2() {
        return this.label;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String getName() {
        String[] flags = StringTable.current();
        Server server = Server.getInstance();
        boolean empty;
        // With a non-null table, a missing or inactive server returns the cached value unchanged,
        // and an active one recomputes only while the result is empty.
        if (flags != null) {
            if (server == null) {
                return this.result;
            }

            if (!server.isActive()) {
                return this.result;
            }

            empty = TextUtil.isEmpty(this.result);
        } else {
            empty = server.isActive();
        }

        if (empty) {
            TagRegistry registry = server.getContext(0).getScoreboard();
            Setting tag = registry.findTag(this.label);
            // With a non-null table, a missing link between key and tag clears the result instead
            // of creating the link.
            if (flags != null && !registry.hasLink(this.key, tag)) {
                this.result = "";
                return this.result;
            }

            CountedSlot slot = registry.addLink(this.key, tag);
            // The result is texts[2] formatted with the count of the slot that addLink returns.
            this.setResult(String.format(texts[2], slot.getCount()));
            // With a null table the link is still added, but the result is cleared again.
            if (flags == null) {
                this.result = "";
            }
        }

        return this.result;
    }

    public StatusNode deepCopy() {
        String[] flags = StringTable.current();
        StatusNode node = new StatusNode(this.key, this.label);
        node.setResult(this.result);
        node.withType(this.getType().copy());
        Iterator iterator = this.getChildren().iterator();

        // With a non-null table the loop alternates: one pass checks hasNext, the next takes that
        // child and appends its copy, and once no children remain the new node is returned with
        // its children in iteration order.
        boolean checkNext = flags != null;
        while (true) {
            Element element;
            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                    continue;
                }

                element = node;
                if (flags != null) {
                    return node;
                }
            } else {
                element = (Element) iterator.next();
            }

            node.addChild(element.copy());
            checkNext = true;
        }
    }

    @Override
    public boolean equals(Object other) {
        String[] flags = StringTable.current();
        Object target = this;
        // A non-null table gives the full check: identity, then type, key, label, and finally the
        // base class comparison.
        if (flags != null) {
            if (this == other) {
                return true;
            }

            target = other;
            if (!(target instanceof StatusNode)) {
                return false;
            }
        }

        StatusNode node = (StatusNode) target;
        boolean same = this.key.equals(node.key);
        if (flags == null) {
            return same;
        }

        if (!same) {
            return false;
        }

        if (!this.label.equals(node.label)) {
            return false;
        }

        return super.equals(other);
    }

    @Override
    public String toString() {
        // Key and label are each wrapped in single quotes; the fixed pieces come from texts in the
        // order 0, 1, 4, 3, followed by children, type and a closing brace.
        return new StringBuilder(texts[0]).append(this.key).append('\'').append(texts[1]).append(this.label).append('\'').append(texts[4]).append(this.children).append(texts[3]).append(this.getType()).append('}').toString();
    }

    @Override
    public Element copy() {
        // The copy keeps the key, label, cached result, a copy of the type and a copy of each
        // child.
        return this.deepCopy();
    }
}
