/*
 * Acts as a client listener for one host entity, keeping the host, a renderer element and the most
 * recently registered SegmentList. The constructor creates an ItemInventory bound to the host and
 * to this node. lookup ignores its argument and returns whatever register last stored, or null
 * before the first register. getText falls back to a ChatMessage built from the static
 * errorMessage only when needed.
 */
package net;

public class ContextNode implements ClientListener {
    private ItemInventory binding;
    private LivingEntity2 host;
    private SegmentList state;
    private Element renderer;
    private final static String errorMessage;

    public ContextNode(final LivingEntity2 host, final Element renderer) {
        super();
        this.host = host;
        this.renderer = renderer;
        // Hands this node to ItemInventory from inside the constructor; host and renderer are
        // already assigned at that point, but binding is not.
        this.binding = new ItemInventory(host, this);
    }

    @Override
    public LivingEntity2 getSession() {
        return this.host;
    }

    @Override
    public void bind(final LivingEntity2 livingEntity2) {
    }

    @Override
    public SegmentList lookup(final LivingEntity2 livingEntity2) {
        return this.state;
    }

    @Override
    public void register(final SegmentList state) {
        this.state = state;
    }

    @Override
    public void onEvent(final TargetSettings targetSettings) {
        // Each event just increments the given settings object.
        targetSettings.increment();
    }

    @Override
    public void send(final ItemStack itemStack) {
    }

    @Override
    public Element getText() {
        // Example: mode 1 with a null renderer returns null; only mode 0 with a null renderer
        // builds the fallback message.
        final int mode = RuntimeState.getMode();
        if (mode != 0 || this.renderer != null) {
            return this.renderer;
        }
        return new ChatMessage(errorMessage, new Object[0]);
    }

    static {
        // Each char is XORed with 27 XOR a table value chosen by i % 7; the default branch covers
        // i % 7 == 6.
        final char[] charArray = "".toCharArray();
        final int length = charArray.length;
        char[] array = charArray;
        final int key = 27;
        int n;
        int i = 0;
        while (length > i) {
            final char c = array[i];
            switch (i % 7) {
                default: {
                    n = 19;
                    break;
                }
                case 0: {
                    n = 30;
                    break;
                }
                case 1: {
                    n = 49;
                    break;
                }
                case 2: {
                    n = 124;
                    break;
                }
                case 3: {
                    n = 86;
                    break;
                }
                case 4: {
                    n = 19;
                    break;
                }
                case 5: {
                    n = 88;
                    break;
                }
            }
            array[i] = (char)(c ^ (key ^ n));
            ++i;
        }
        errorMessage = new String(array).intern();
    }
}
