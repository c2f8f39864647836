/*
 * Finds a declared method on the class supplied by a BlockStatePredicate, once, and caches the
 * outcome whether it succeeds or fails. With no parameter types the name alone must match exactly
 * one method. With parameter types, the first name match that passes EventBus2.parametersMatch is
 * chosen. A message table built at class load supplies the log text.
 */
package net;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for reflection with hidden methods.
 */
public class ReflectiveMethodInvoker {
    private BlockStatePredicate owner = null;
    private String methodName = null;
    private Class[] parameterTypes = null;
    /**
     * Set before the lookup runs, so a failed lookup is cached and never repeated, and method
     * stays null.
     */
    private boolean resolved = false;
    private Method method = null;

    /**
     * Set to 46 at class load; checkKey gives 0 for any nonzero key and 44 for zero.
     */
    private static int decodeKey;
    private static final String[] messages;

    static {
        String[] decoded = new String[4];
        int count = 0;
        setDecodeKey(46);
        String source = "";
        int sourceLength = ""
                .length();
        char chunkLength = '(';
        int offset = -1;

        // The source is cut into chunks whose length is the character just before each chunk,
        // starting with 40. Each chunk's characters are XORed with the current key and a mask
        // picked by index modulo 7, interned and stored in the next slot of decoded.
        outer:
        while(true) {
            int key = 118;
            ++offset;
            String chunk = source.substring(offset, offset + chunkLength);
            int pass = -1;

            while(true) {
                int currentPass = pass;
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index = 0;

                while(true) {
                    if(length <= index) {
                        String value = (new String(chars)).intern();
                        switch(currentPass) {
                            case 0:
                                decoded[count++] = value;
                                if((offset += chunkLength) < sourceLength) {
                                    chunkLength = source.charAt(offset);
                                    break;
                                }

                                break outer;
                            default:
                                decoded[count++] = value;
                                if((offset += chunkLength) < sourceLength) {
                                    chunkLength = source.charAt(offset);
                                    continue outer;
                                }

                                // Once the first source runs out, decoding moves to a second
                                // source, using key 5 and a first length of 32 (a space). Pass 0
                                // makes the end of that source leave the outer loop.
                                source = "";
                                sourceLength = ""
                                        .length();
                                chunkLength = ' ';
                                offset = -1;
                                break;
                        }

                        key = 5;
                        ++offset;
                        chunk = source.substring(offset, offset + chunkLength);
                        pass = 0;
                        break;
                    }

                    char current = chars[index];
                    int mask;
                    switch(index % 7) {
                        case 0:
                            mask = 109;
                            break;
                        case 1:
                            mask = 44;
                            break;
                        case 2:
                            mask = 31;
                            break;
                        case 3:
                            mask = 10;
                            break;
                        case 4:
                            mask = 13;
                            break;
                        case 5:
                            mask = 7;
                            break;
                        default:
                            mask = 54;
                    }

                    chars[index] = (char)(current ^ (key ^ mask));
                    ++index;
                }
            }
        }

        messages = decoded;
    }

    /**
     * @param owner  A predicate identifying which class should be used.
     * @param method The method's name
     */
    public ReflectiveMethodInvoker(BlockStatePredicate owner, String method) {
        this(owner, method, (Class[]) null, false);
    }

    public ReflectiveMethodInvoker(BlockStatePredicate owner, String method, Class[] parameterTypes) {
        this(owner, method, parameterTypes, false);
    }

    /**
     * @param owner          A predicate identifying which class should be used.
     * @param method         The method's name
     * @param parameterTypes The method's parameters (optional)
     * @param deferred       Defer resolving until {@link #resolveMethod()} is called.
     */
    public ReflectiveMethodInvoker(BlockStatePredicate owner, String method, Class[] parameterTypes, boolean deferred) {
        this.owner = owner;
        this.methodName = method;
        this.parameterTypes = parameterTypes;

        // Unless deferred, resolution runs inside the constructor, so the predicate must already
        // be able to supply its class.
        if (!deferred)
            this.resolveMethod();
    }

    /**
     * Get the resolved method.
     * <p>
     * If the method has not been resolved, this will attempt to resolve the method
     * using the strategy and parameters passed in the constructor.
     *
     * @return The resolved method (may be null)
     */
    public Method resolveMethod() {
        if (this.resolved)
            return this.method;

        this.resolved = true;

        Class clazz = this.owner.getTargetClass();
        // Because resolved is already set, a null class also makes every later call return null
        // without asking the predicate again.
        if (clazz == null)
            return null;

        try {
            if (this.parameterTypes == null) {
                Method[] methods = findMethodsByName(clazz, this.methodName);

                // No match logs an error. Several matches log a warning and each candidate, then
                // return null, because the name alone cannot pick one. Neither case stores a
                // method.
                if (methods.length <= 0) {
                    Log.error(new StringBuilder(messages[2]).append(clazz.getName()).append("").append(this.methodName).toString());
                    return null;
                } else if (methods.length > 1) {
                    Log.warn(new StringBuilder(messages[0]).append(clazz.getName()).append("").append(this.methodName).toString());
                    for (int i = 0; i < methods.length; i++) {
                        Method method = methods[i];
                        Log.warn(new StringBuilder(messages[3]).append(method).toString());
                    }
                    return null;
                }

                this.method = methods[0];
            } else {
                this.method = findMethod(clazz, this.methodName, this.parameterTypes);
            }

            if (this.method == null) {
                Log.error(new StringBuilder(messages[1]).append(clazz.getName()).append("").append(this.methodName).toString());
                return null;
            }

            // This lets private and protected methods be invoked. Any Throwable from the lookup or
            // from this call is printed and returns null.
            this.method.setAccessible(true);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return null;
        }

        return this.method;
    }

    public boolean hasMethod() {
        // checkKey() is 0 while the decode key is nonzero, so a resolved invoker normally answers
        // from the cache; otherwise resolveMethod runs.
        if (checkKey() == 0 && this.resolved) {
            return this.method != null;
        }

        return this.resolveMethod() != null;
    }

    public Class getReturnType() {
        Method resolveMethod = this.resolveMethod();
        // With the usual nonzero decode key, a method that cannot be resolved gives a null return
        // type.
        return resolveMethod == null && checkKey() == 0?null:resolveMethod.getReturnType();
    }

    /**
     * Marks the invoker as resolved with no method, so later calls report no method without
     * another lookup.
     */
    public void invalidate() {
        this.resolved = true;
        this.method = null;
    }

    public static Method findMethod(Class clazz, String methodName, Class[] parameterTypes) {
        // getDeclaredMethods covers methods of any access declared on this class itself, but not
        // inherited ones.
        Method[] methods = clazz.getDeclaredMethods();

        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            if (!method.getName().equals(methodName))
                continue;

            Class[] methodParamTypes = method.getParameterTypes();
            if (EventBus2.parametersMatch(parameterTypes, methodParamTypes))
                return method;
        }

        return null;
    }

    public static Method[] findMethodsByName(Class clazz, String methodName) {
        List<Method> methods = new ArrayList<Method>();
        Method[] mds = clazz.getDeclaredMethods();

        for (int i = 0; i < mds.length; i++) {
            Method method = mds[i];
            if (method.getName().equals(methodName)) methods.add(method);
        }

        // An empty array, not null, is returned when no method has the name.
        return methods.toArray(new Method[methods.size()]);
    }

    public static void setDecodeKey(int key) {
        decodeKey = key;
    }

    public static int getDecodeKey() {
        return decodeKey;
    }

    public static int flag() {
        return getDecodeKey();
    }

    public static int checkFlags() {
        return checkKey();
    }

    public static int checkKey() {
        // For example, the key 46 set at class load gives 0; only setDecodeKey(0) makes this
        // return 44.
        return getDecodeKey() == 0 ? 44 : 0;
    }
}
