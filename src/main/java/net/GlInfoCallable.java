package net;

import java.util.concurrent.Callable;

import org.lwjgl.opengl.GL11;

class GlInfoCallable implements Callable {
        
        final Minecraft2 context;
        private static final String[] glInfoStrings;
        
        static {
                String[] strings = new String[2];
                int index = 0;
                String packed = "";
                int packedLength = "".length();
                char partLength = '\u0002';
                int offset = -1;
                
                outer:
                while (true) {
                        ++offset;
                        char[] chars = packed.substring(offset, offset + partLength).toCharArray();
                        int len = chars.length;
                        int key = 21;
                        int i = 0;
                        
                        while (true) {
                                if (len <= i) {
                                        strings[index++] = (new String(chars)).intern();
                                        if ((offset += partLength) < packedLength) {
                                                partLength = packed.charAt(offset);
                                                break;
                                        }
                                        glInfoStrings = strings;
                                        break outer;
                                }

                                char current = chars[i];
                                int mask;
                                switch (i % 7) {
                                case 0:
                                        mask = 13;
                                        break;
                                case 1:
                                        mask = 20;
                                        break;
                                case 2:
                                        mask = 112;
                                        break;
                                case 3:
                                        mask = 53;
                                        break;
                                case 4:
                                        mask = 21;
                                        break;
                                case 5:
                                        mask = 66;
                                        break;
                                case 6:
                                default:
                                        mask = 105;
                                }

                                chars[i] = (char)(current ^ (key ^ mask));
                                ++i;
                        }
                }
        }
        
        GlInfoCallable(Minecraft2 context) {
                this.context = context;
        }

        public String getGlInfo() {
                StringBuilder builder = new StringBuilder();
                String[] strings = glInfoStrings;
                String info = builder.append(GL11.glGetString(7937)).append(strings[1]).append(GL11.glGetString(7938)).append(strings[0]).append(GL11.glGetString(7936)).toString();
                return info;
        }

        @Override
        public Object call() throws Exception {
                return this.getGlInfo();
        }
}
