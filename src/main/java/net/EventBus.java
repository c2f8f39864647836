package net;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.function.Predicate;

public class EventBus {
    private PrintStream out = System.out;
    public static final boolean enabled = true;
    private final HashMap listeners = new HashMap();
    public static final EventBus INSTANCE;
    private static final String[] strings;

    // Decodes the message table from two packed sources
    static {
        String[] decoded = new String[5];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u000e';
        int offset = -1;
        int key = 108;
        boolean secondPart = false;

        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 13;
                        break;
                    case 1:
                        mask = 110;
                        break;
                    case 2:
                        mask = 47;
                        break;
                    case 3:
                        mask = 86;
                        break;
                    case 4:
                        mask = 75;
                        break;
                    case 5:
                        mask = 113;
                        break;
                    default:
                        mask = 8;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();

            offset += chunkLength;
            if (offset < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = ' ';
            offset = -1;
            key = 48;
        }

        strings = decoded;
        INSTANCE = new EventBus();
    }

    private EventBus() {
        this.registerClasses(UpdateEvent.class, TimedSettings.class, MotionEvent.class, Vec2.class, EmptyResult.class, PlaceholderBlock.class, RangedSource.class, FloatComponent.class, KeyPressEvent.class, PacketEvent.class, StackHolder.class, ChatEvent.class, WorldLoadEvent.class, StyledNode.class, StepEvent.class, SlowdownEvent.class, ScrollEvent.class, SprintEvent.class, ShutdownEvent.class);
    }

    @SafeVarargs
    private final void registerClasses(Class<?>... eventClasses) {
        Class<?>[] classes = eventClasses;
        int length = eventClasses.length;

        for(int index = 0; index < length; ++index) {
            Class<?> clazz = classes[index];
            this.listeners.put(clazz, new ObjectArrayList());
        }

    }

    public ObjectArrayList listenersFor(AbstractComponent event) {
        return (ObjectArrayList)this.listeners.get(event.getClass());
    }

    public void post(AbstractComponent event) {
        try {
            ObjectArrayList invokers = (ObjectArrayList)this.listeners.get(event.getClass());
            Iterator iterator = invokers.iterator();

            while(iterator.hasNext()) {
                MethodInvoker invoker = (MethodInvoker)iterator.next();
                if (!event.isEnabled()) {
                    break;
                }

                invoker.invoke(event);
            }
        } catch (NullPointerException e) {
            this.getOutput().println(strings[2] + event.getClass().getName() + strings[1]);
        } catch (Exception e) {
            this.getOutput().println(strings[4] + event.getClass().getName() + strings[0]);
            e.printStackTrace();
        }

    }

    public void register(Object listener) {
        try {
            Method[] methods = listener.getClass().getDeclaredMethods();
            int length = methods.length;

            for(int index = 0; index < length; ++index) {
                Method method = methods[index];
                EventHandler2 annotation = (EventHandler2)method.getAnnotation(EventHandler2.class);
                if (annotation != null) {
                    Class<?> eventType = this.findEventType(method);
                    if (eventType != null) {
                        ObjectArrayList invokers = (ObjectArrayList)this.listeners.get(eventType);
                        this.sortByPriority(invokers.appendElement(new MethodInvoker(listener, method, annotation.priority())));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace(this.getOutput());
        }
    }

    public void unregister(Object listener) {
        try {
            Method[] methods = listener.getClass().getDeclaredMethods();
            int length = methods.length;

            for(int index = 0; index < length; ++index) {
                Method method = methods[index];
                if (method.getAnnotation(EventHandler2.class) != null) {
                    Class<?> eventType = this.findEventType(method);
                    if (eventType != null) {
                        ((ObjectArrayList)this.listeners.get(eventType)).removeIf((Predicate<MethodInvoker>) (j) -> {
                            return j.getTarget().equals(listener) && j.getMethod().equals(method);
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace(this.getOutput());
        }

    }

    private void sortByPriority(ObjectArrayList list) {
        list.sort((Comparator<MethodInvoker>) (a, b) -> {
            return b.getContext().compareTo(a.getContext());
        });
    }

    private Class<?> findEventType(Method method) {
        Iterator iterator = this.listeners.keySet().iterator();

        Class clazz;
        do {
            if (!iterator.hasNext()) {
                this.getOutput().println(strings[3] + method.getName());
                return null;
            }

            clazz = (Class)iterator.next();
        } while(method.getParameterTypes().length < 1 || !method.getParameterTypes()[0].equals(clazz));

        return clazz;
    }

    public void setOutput(PrintStream output) {
        this.out = output;
    }

    public PrintStream getOutput() {
        return this.out;
    }
}
