package net;

import java.io.PrintStream;
import java.lang.reflect.Method;

public class MethodInvoker {

	private final Object target;
	private final Method method;
	private final ControlFlags context;
	private static final String[] strings;

	public MethodInvoker(Object target, Method method, ControlFlags context) {
		this.method = method;
		this.target = target;
		this.context = context;
	}

	public void invoke(AbstractComponent component) {
		int depth = ControlFlags.enter();

		try {
			component.setPriority(this.context);
			this.method.invoke(this.target, new Object[]{component});
		}
		catch (Exception exception) {
			PrintStream out = EventBus.INSTANCE.getOutput();
			out.println(new StringBuilder(strings[5]).append(component.getClass().getName()).append(strings[4]).append(this.target.getClass().getName()).append(strings[2]).append(this.method.getName()).append("").append(this.method.getReturnType().getName()).toString());
			exception.printStackTrace(out);
		}

		if (Entity2.getCurrent() == null) {
			++depth;
			ControlFlags.setFlags(depth);
		}
	}

	@Override
	public boolean equals(Object obj) {
		int j = ControlFlags.getFlags();
		MethodInvoker i = (MethodInvoker)obj;
        if(j != 0) {
            if(i.getMethod() == this.getMethod()){
                return true;
            }else{
                return false;
            }
        }

        if(i.getMethod() != this.getMethod()){
            return false;
        }

        return i.getTarget() == this.getTarget();
	}

	public Object getTarget() {
		return this.target;
	}

	public ControlFlags getContext() {
		return this.context;
	}

	public Method getMethod() {
		return this.method;
	}

	@Override
	public String toString() {
		return new StringBuilder(strings[3]).append(this.target.getClass().getName()).append(strings[1]).append(this.method).append(strings[0]).toString();
	}

	// Decodes the string table.
	static {
		String[] decoded = new String[6];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0002';
		int offset = -1;
		outer:
		while (true) {
			int key = 33;
			offset++;
			String chunk = packed.substring(offset, offset + chunkLength);
			int stage = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				int index = 0;
				while (true) {
					if (chars.length <= index) {
						String value = new String(chars).intern();
						switch (stage) {
							case 0:
								decoded[count++] = value;
								if ((offset += chunkLength) < packedLength) {
									chunkLength = packed.charAt(offset);
									break;
								}
								strings = decoded;
								break outer;
							default:
								decoded[count++] = value;
								if ((offset += chunkLength) < packedLength) {
									chunkLength = packed.charAt(offset);
									continue outer;
								}
								packed = "";
								packedLength = "".length();
								chunkLength = '\u0004';
								offset = -1;
								break;
						}

						key = 81;
						offset++;
						chunk = packed.substring(offset, offset + chunkLength);
						stage = 0;
						break;
					}

					int mask;
					switch (index % 7) {
						case 0:
							mask = 109;
							break;
						case 1:
							mask = 87;
							break;
						case 2:
							mask = 8;
							break;
						case 3:
							mask = 89;
							break;
						case 4:
							mask = 107;
							break;
						case 5:
							mask = 12;
							break;
						default:
							mask = 69;
							break;
					}

					chars[index] = (char)(chars[index] ^ (key ^ mask));
					index++;
				}
			}
		}
	}
}
